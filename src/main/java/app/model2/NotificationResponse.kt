package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Read state defaults to 0 when the key is absent; every other field may be null.
 */
data class NotificationResponse( @c_2("part") val part: String? = null, @c_2("title") val title: String? = null, @c_2("body") val body: String? = null, @c_2("image") val image: String? = null, @c_2("url") val url: String? = null, @c_2("is_read") val isRead: Int = 0, @c_2("created_date") val createdDate: String? = null )
