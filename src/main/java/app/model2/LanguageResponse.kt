/*
 * Describes a language option read from the JSON keys id, value and label.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class LanguageResponse( @SerializedName("id") val id: Int? = null, @SerializedName("value") val value: String? = null, @SerializedName("label") val label: String? = null )
