package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * selected is nullable, so null and false both occur as unselected.
 */
data class CountriesResponse(
    @c_2("country_code") val countryCode: String? = null,
    @c_2("country_en") val country_en: String? = null,
    @c_2("country_fa") val countryFa: String? = null,
    @c_2("id") val id: Int? = null,
    var selected: Boolean? = false
)
