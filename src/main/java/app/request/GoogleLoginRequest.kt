package app.request

import com.google.gson.annotations.SerializedName

/**
 * A Google sign-in handed to the server: the tokens Google gave and the account's email.
 */
data class GoogleLoginRequest(
    @SerializedName("id_token") val idToken: String?,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("email") val email: String
)
