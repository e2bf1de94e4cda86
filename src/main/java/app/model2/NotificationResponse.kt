/*
 * Describes one notification parsed from JSON, with nullable text fields.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * isRead is an Int defaulting to 0 rather than a Boolean, and createdDate keeps the raw string
 * from created_date.
 */
data class NotificationResponse( @SerializedName("part") val part: String? = null, @SerializedName("title") val title: String? = null, @SerializedName("body") val body: String? = null, @SerializedName("image") val image: String? = null, @SerializedName("url") val url: String? = null, @SerializedName("is_read") val isRead: Int = 0, @SerializedName("created_date") val createdDate: String? = null )
