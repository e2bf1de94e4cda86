package app.request

import com.google.gson.annotations.SerializedName

/**
 * The code redeemed through the OAuth code service.
 */
data class DoneRequest(
    @SerializedName("code") val code: String
)
