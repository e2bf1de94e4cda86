package app.request

import com.google.gson.annotations.SerializedName

/**
 * A login by phone and password through a partner account, with the device it comes from.
 */
data class ThirdPartyLoginRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("password") val password: String,
    @SerializedName("device_info") val deviceInfo: DeviceInfo? = null
)
