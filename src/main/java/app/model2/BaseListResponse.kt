package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The JSON "success" flag maps to status; data is null when omitted.
 */
data class BaseListResponse<T>(
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String = "",

    @SerializedName("data")
    var data: MutableList<T>? = null

)
