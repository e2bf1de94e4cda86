package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so absent keys leave the object usable.
 */
data class LanguageResponse( @c_2("id") val id: Int? = null, @c_2("value") val value: String? = null, @c_2("label") val label: String? = null )
