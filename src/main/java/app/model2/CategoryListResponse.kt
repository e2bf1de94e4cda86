package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, so a response missing its data key still parses.
 */
data class CategoryListResponse( @c_2("data") val data: DataX? = null, @c_2("type") val type: String? = null )
