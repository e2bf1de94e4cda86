package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each wire field carries both @Expose and @SerializedName, while parentPosition has neither and so is only set
 * locally.
 */
data class CommentsResponse(
    @Expose
    @SerializedName("avatar")
    val avatar: String? = null,
    @Expose
    @SerializedName("comment")
    val comment: String? = null,
    @Expose
    @SerializedName("created_date")
    val createdDate: String? = null,
    @Expose
    @SerializedName("display_name")
    val displayName: String? = null,
    @Expose
    @SerializedName("has_replay")
    val hasReplay: Int? = null,
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("is_owner")
    val isOwner: Boolean? = null,
    @Expose
    @SerializedName("is_spoil")
    val isSpoil: Int? = null,
    @Expose
    @SerializedName("movie_id")
    val movieId: Int? = null,
    @Expose
    @SerializedName("series_id")
    val seriesId: Int? = null,
    @Expose
    @SerializedName("parent_id")
    val parentId: Int? = null,
    @Expose
    @SerializedName("replies")
    var replies: List<CommentsResponse>? = null,
    @Expose
    @SerializedName("score")
    var score: Int? = null,
    @Expose
    @SerializedName("total_replies")
    val totalReplies: Int? = null,
    @Expose
    @SerializedName("your_score")
    var yourScore: Int? = null,
    var parentPosition:Int? = null
)
