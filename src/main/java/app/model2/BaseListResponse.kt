package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The JSON "success" flag maps to isStatus; data is null when omitted.
 */
data class BaseListResponse<T>(
    @SerializedName("success")
    var isStatus: Boolean = false,
    @SerializedName("message")
    var message: String = "",

    @SerializedName("data")
    var data: MutableList<T>? = null

)
