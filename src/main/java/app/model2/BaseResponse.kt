package app.model2

import com.google.gson.annotations.SerializedName

/**
 * isStatus defaults to false and message to empty when those keys are absent.
 */
data class BaseResponse<T>(

        @SerializedName("success")
        var isStatus: Boolean = false,

        @SerializedName("message")
        var message: String = "",

        @SerializedName("data")
        var data: T? = null
)
