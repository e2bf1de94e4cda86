package app.model2

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each wire field carries both a_2 and c_2, while parentPosition has neither and so is only set
 * locally.
 */
data class CommentsResponse(
    @a_2
    @c_2("avatar")
    val avatar: String? = null,
    @a_2
    @c_2("comment")
    val comment: String? = null,
    @a_2
    @c_2("created_date")
    val createdDate: String? = null,
    @a_2
    @c_2("display_name")
    val displayName: String? = null,
    @a_2
    @c_2("has_replay")
    val hasReplay: Int? = null,
    @a_2
    @c_2("id")
    val id: Int? = null,
    @a_2
    @c_2("is_owner")
    val isOwner: Boolean? = null,
    @a_2
    @c_2("is_spoil")
    val isSpoil: Int? = null,
    @a_2
    @c_2("movie_id")
    val movieId: Int? = null,
    @a_2
    @c_2("series_id")
    val seriesId: Int? = null,
    @a_2
    @c_2("parent_id")
    val parentId: Int? = null,
    @a_2
    @c_2("replies")
    var replies: List<CommentsResponse>? = null,
    @a_2
    @c_2("score")
    var score: Int? = null,
    @a_2
    @c_2("total_replies")
    val totalReplies: Int? = null,
    @a_2
    @c_2("your_score")
    var yourScore: Int? = null,
    var parentPosition:Int? = null
)
