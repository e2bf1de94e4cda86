/*
 * Gson-mapped cast entry: each @SerializedName key fills a nullable field that defaults to null,
 * so absent keys stay null.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Cast(
    @Expose
    @SerializedName("cast_id")
    val castId: Int? = null,
    @Expose
    @SerializedName("fullname_en")
    val fullname_en: String? = null,
    @Expose
    @SerializedName("fullname_fa")
    val fullnameFa: String? = null,
    @Expose
    @SerializedName("is_iranian")
    val is_iranian: Int? = null,
    @Expose
    @SerializedName("profile_picture")
    val profile_picture: String? = null,
    @Expose
    @SerializedName("cast_role")
    val castRole: CastRole? = null,

    @Expose
    @SerializedName("role")
    val role: Int? = null,
    var roleName: String? = null
)
