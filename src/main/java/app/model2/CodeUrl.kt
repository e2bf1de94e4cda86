/*
 * Gson model pairing a nullable integer code with a nullable URL.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class CodeUrl(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("url") val url: String? = null

)
