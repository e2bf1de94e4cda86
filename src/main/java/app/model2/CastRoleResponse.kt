/*
 * Holds a cast role read from the JSON keys en, fa and id, each of which may be absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CastRoleResponse( @SerializedName("en") val en: String? = null, @SerializedName("fa") val fa: String? = null, @SerializedName("id") val id: Int? = null )
