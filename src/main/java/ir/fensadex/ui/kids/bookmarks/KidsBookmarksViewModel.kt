/*
 * Loads a page of kid-filtered bookmarked movies or series and hands it to observers through
 * shared flows, while failures go to the inherited error channel. Each load launches a coroutine
 * in viewModelScope that collects the repository's DefaultResult flow. A body with isStatus true
 * and non-null data is emitted as Resource.Success, a body with isStatus false or an HTTP error
 * goes to postError, and an exception goes to postException.
 */
package ir.fensadex.ui.kids.bookmarks

import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.MovieService
import app.model.DefaultResult
import app.model2.Item
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KidsBookmarksViewModel(
    private val mainRepository: MovieService,
    private val profileRepository: AccountService,
) : ErrorViewModel() {

    /**
     * With no replay, a value emitted while no one is collecting is lost, so the screen must
     * subscribe before calling a load; emit suspends until every current subscriber has taken the
     * value.
     */
    private val _bookmarkMoviesFlow = MutableSharedFlow<Resource<List<Item>>>()
    private val _bookmarkSeriesFlow = MutableSharedFlow<Resource<List<Item>>>()
    private val _removeBookmarkMovieFlow = MutableSharedFlow<Resource<Unit>>()
    private val _removeBookmarkSeriesFlow = MutableSharedFlow<Resource<Unit>>()

    val bookmarkMoviesFlow: SharedFlow<Resource<List<Item>>> = _bookmarkMoviesFlow
    val bookmarkSeriesFlow: SharedFlow<Resource<List<Item>>> = _bookmarkSeriesFlow
    val removeBookmarkMovieFlow: SharedFlow<Resource<Unit>> = _removeBookmarkMovieFlow
    val removeBookmarkSeriesFlow: SharedFlow<Resource<Unit>> = _removeBookmarkSeriesFlow

    /**
     * Each call starts a new coroutine; the caller keeps the returned Job to cancel the request.
     */
    fun getBookMarkList(page: Int, limit: Int): Job = viewModelScope.launch {
        // isKid is fixed to true, so this view model only asks the repository for kid-filtered
        // lists.
        val bookmarkFlow = mainRepository.getBookMarkList(
            limit = limit,
            page = page,
            isKid = true
        )
        // If the repository emits again while a previous result is still suspended in emit,
        // collectLatest cancels the handling of that earlier result.
        bookmarkFlow.collectLatest {
            when (it) {
                is DefaultResult.Ok -> {
                    // A server reply with isStatus false is reported with its message only,
                    // without an HTTP code.
                    if (it.body.isStatus) {
                        // When data is null, nothing is emitted and no error is posted, so
                        // observers get no signal.
                        it.body.data?.let { data ->
                            _bookmarkMoviesFlow.emit(
                                Resource.Success(data = data)
                            )
                        }
                    } else {
                        val message = it.body.message
                        postError(message = message)
                    }
                }
                is DefaultResult.Error -> {
                    val message = it.bodyError.message
                    // The code comes from the HTTP response, while the message comes from the
                    // parsed error body.
                    val code = it.response.code
                    postError(code = code, message = message)
                }
                is DefaultResult.ExceptionResult -> {
                    postException(exception = it.exception)
                }
            }
        }
    }

    /**
     * Same handling as getBookMarkList, but results go to bookmarkSeriesFlow.
     */
    fun getBookMarkSeriesList(page: Int, limit: Int): Job = viewModelScope.launch {
        val bookmarkFlow = mainRepository.getBookMarkSeriesList(
            limit = limit,
            page = page,
            isKid = true
        )
        bookmarkFlow.collectLatest {
            when (it) {
                is DefaultResult.Ok -> {
                    if (it.body.isStatus) {
                        // As with movies, a null data field here produces no emission at all.
                        it.body.data?.let { data ->
                            _bookmarkSeriesFlow.emit(
                                Resource.Success(data = data)
                            )
                        }
                    } else {
                        val message = it.body.message
                        postError(message = message)
                    }
                }
                is DefaultResult.Error -> {
                    val message = it.bodyError.message
                    val code = it.response.code
                    postError(code = code, message = message)
                }
                is DefaultResult.ExceptionResult -> {
                    postException(exception = it.exception)
                }
            }
        }
    }

    fun isKidsProfile(): Boolean = profileRepository.isLoggedIn()
}
