/*
 * Declares comment calls keyed by a type string plus an Int id: one reads a page of comments and
 * one posts new text.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.CommentsResponse
import kotlinx.coroutines.flow.Flow

interface CommentService {
    suspend fun getComments(
        type: String,
        id: Int,
        page: Int,
        limits: Int
    ): Flow<DefaultResult<BaseListResponse<CommentsResponse>>>

    /**
     * isSpoil is passed alongside the comment text, and the reply body is typed Any.
     */
    suspend fun postComment(
        type: String,
        id: Int,
        comment: String,
        isSpoil: Boolean
    ): Flow<DefaultResult<BaseResponse<Any>>>
}
