/*
 * Turns the comment service's flows into LiveData for the comment screens. getComments and
 * writeComment each launch a coroutine in viewModelScope, collect a flow of DefaultResult values
 * and map each one to a Resource on its own LiveData. Failures also go to the inherited
 * postException or postError. Listing and posting use separate streams, so an observer of one
 * never sees the other's results.
 */
package ir.fensadex.ui.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.CommentService
import app.model.DefaultResult
import app.model2.CommentsResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommentViewModel(
        private val commentRepository: CommentService,
        private val profileRepository: AccountService,
) : ErrorViewModel() {

    private val _commentResponse = MutableLiveData<Resource<List<CommentsResponse>>>()
    val commentResponse: LiveData<Resource<List<CommentsResponse>>>
        get() = _commentResponse

    fun getComments(type: String, id: Int, page: Int) =
            viewModelScope.launch {
                _commentResponse.value = Resource.Failure
                // 20 comments per page
                commentRepository.getComments(type, id, page, 20).collectLatest {
                    when (it) {
                        is DefaultResult.Ok -> {
                            // An Ok with null data leaves the LiveData untouched, so observers
                            // keep whatever state they last saw.
                            it.body.data?.let { comments ->
                                _commentResponse.value = Resource.Success(comments)
                            }
                        }
                        is DefaultResult.ExceptionResult -> {
                            // Each failure is published twice: on this stream for the screen and
                            // through the shared error channel of ErrorViewModel.
                            _commentResponse.value = Resource.ResultError(it.exception)
                            postException(it.exception)
                        }
                        is DefaultResult.Error -> {
                            _commentResponse.value = Resource.ResultMessage(it.response.code, it.bodyError.message)
                            postError(it.response.code, it.bodyError.message)
                        }
                    }
                }
            }

    fun writeComment(type: String, id: Int, comment: String, spoil: Boolean) =
            viewModelScope.launch {
                commentRepository.postComment(type, id, comment, spoil).collectLatest {
                    when (it) {
                        is DefaultResult.Ok -> {
                            _addComment.value = Resource.Success(it.body.data)
                        }
                        is DefaultResult.ExceptionResult -> {
                            _addComment.value = Resource.ResultError(it.exception)
                            postException(it.exception)
                        }
                        is DefaultResult.Error -> {
                            // The status code and server message travel together so the observer
                            // can show the message as it came.
                            _addComment.value = Resource.ResultMessage(it.response.code, it.bodyError.message)
                            postError(it.response.code, it.bodyError.message)
                        }
                    }
                }
            }

    /**
     * Although declared after writeComment, this initializer still runs during construction,
     * before any launched coroutine can write to it.
     */
    private val _addComment = MutableLiveData<Resource<Any>>()
    val addCommentLiveData
        get() = _addComment
    fun isLoggedIn(): Boolean {
        return profileRepository.isLoggedIn()
    }
}
