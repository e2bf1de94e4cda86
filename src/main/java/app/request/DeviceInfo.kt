package app.request

import com.google.gson.annotations.SerializedName

/**
 * The device a login comes from: its name and its SDK level.
 */
data class DeviceInfo(
    @SerializedName("device") val device: String,
    @SerializedName("sdk") val sdk: String
)
