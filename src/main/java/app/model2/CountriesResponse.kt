/*
 * Maps country_code, country_en, country_fa and id from JSON keys; selected has no annotation,
 * starts false and is the only mutable field.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CountriesResponse(
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("country_en") val country_en: String? = null,
    @SerializedName("country_fa") val countryFa: String? = null,
    @SerializedName("id") val id: Int? = null,
    var selected: Boolean? = false
)
