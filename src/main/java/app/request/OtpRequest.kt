package app.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the phone login steps: the phone alone asks for a code, the code with the phone and the
 * device logs in, the code alone confirms a TV login.
 */
data class OtpRequest(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("device_info") val deviceInfo: DeviceInfo? = null
)
