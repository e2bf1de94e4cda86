/*
 * Gson target for an error reply body, with keys named via @SerializedName.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("message") var message: String,
    @SerializedName("success") var success: Boolean,
    @SerializedName("data") var `data`: String
)
