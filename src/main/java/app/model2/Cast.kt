package app.model2

import ua.Expose
import ua.SerializedName

data class Cast(
    @Expose
    @SerializedName("cast_id")
    val cast_id: Int? = null,
    @Expose
    @SerializedName("fullname_en")
    val fullname_en: String? = null,
    @Expose
    @SerializedName("fullname_fa")
    val fullname_fa: String? = null,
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
