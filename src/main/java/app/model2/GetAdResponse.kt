/*
 * Gson-mapped ad response: all eight fields carry @Expose and default to null, so absent keys stay
 * null. The ids and the counter arrive as strings, while isExclusive is a nullable Int.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAdResponse(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("vast")
    val vast: String? = null,
    @Expose
    @SerializedName("content")
    val content: String? = null,
    @Expose
    @SerializedName("movie_id")
    val movieId: String? = null,
    @Expose
    @SerializedName("user_id")
    val userId: String? = null,
    @Expose
    @SerializedName("ad_id")
    val adId: String? = null,
    @Expose
    @SerializedName("is_exclusive")
    val isExclusive: Int? = null,
    @Expose
    @SerializedName("counter")
    val counter: String? = null
)
