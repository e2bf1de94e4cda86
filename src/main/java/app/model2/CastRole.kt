/*
 * Binds the JSON keys en and fa to two nullable names, and only fa is public.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CastRole(
    @SerializedName("en") @Expose private val fullname_en: String? = null,
    @SerializedName("fa") @Expose val fullnameFa: String? = null,
)
