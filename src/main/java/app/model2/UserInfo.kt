/*
 * Maps the server's view of the connection from JSON to three nullable strings.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * What the server tells of the connection it sees: "OS" in any field marks a user reaching it from
 * outside the country (a VPN), which hides the country filter and shows the OS notice.
 */
data class UserInfo(
    @SerializedName("token") val token: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("location") private val location: String? = null
) {
    /**
     * The location field is private, so this getter is its only read path.
     */
    fun getLocation(): String? = location
}
