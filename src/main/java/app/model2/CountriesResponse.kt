package app.model2

import ua.c_2

/**
 * selected is nullable, so null and false both occur as unselected.
 */
data class CountriesResponse(
    @c_2("country_code") val country_code: String? = null,
    @c_2("country_en") val country_en: String? = null,
    @c_2("country_fa") val country_fa: String? = null,
    @c_2("id") val id: Int? = null,
    var selected: Boolean? = false
)
