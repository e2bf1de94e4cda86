/*
 * Adapts the comment calls of MainApi to CommentService. Each method wraps one awaited API call in
 * a cold flow that emits a single DefaultResult, so no request is made until a caller collects the
 * flow.
 */
package app.repository

import app.api.MainApi
import app.api2.CommentService
import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.CommentsResponse
import app.request.CommentRequest
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CommentRepositoryImpl(private val appService: MainApi) : CommentService {
    override suspend fun getComments(
        type: String, id: Int, page: Int, size: Int
    ): Flow<DefaultResult<BaseListResponse<CommentsResponse>>> = flow {
        // Runs only when the flow is collected, so each collection sends a new request. The
        // awaited result, success or failure, is emitted once.
        val comments = appService.getComments(type, id, page, size).await()
        emit(comments)
    }

    override suspend fun postComment(
        type: String, id: Int, comment: String, isSpoil: Boolean
    ): Flow<DefaultResult<BaseResponse<Any>>> = flow {
        // The text and spoiler flag go into one CommentRequest body, while type and id are passed
        // as separate arguments.
        val comments = appService.postComment(
            type, id, CommentRequest(comment, isSpoil)
        ).await()
        emit(comments)
    }
}
