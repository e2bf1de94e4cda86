package app.request

import com.google.gson.annotations.SerializedName

/**
 * A posted comment and whether it gives the story away.
 */
data class CommentRequest(
    @SerializedName("comment") val comment: String,
    @SerializedName("is_spoil") val isSpoil: Boolean
)
