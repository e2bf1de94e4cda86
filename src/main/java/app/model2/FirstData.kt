/*
 * One entry of a page list: a nested SecondData payload, its type string and a display value.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FirstData(
    @SerializedName("data")
    val data: SecondData? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("display")
    @Expose
    private val display: String? = null
)
