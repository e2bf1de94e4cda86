/*
 * Page payload: the FirstData entries plus a private Info block, both null when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class FirstPageResponse(

        @SerializedName("data")
        val data: MutableList<FirstData>? = null,
        @SerializedName("info")
        private val info: Info? = null

)
