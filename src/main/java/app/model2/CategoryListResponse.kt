/*
 * Wraps a DataX payload together with a type string, and both are optional.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CategoryListResponse( @SerializedName("data") val data: DataX? = null, @SerializedName("type") val type: String? = null )
