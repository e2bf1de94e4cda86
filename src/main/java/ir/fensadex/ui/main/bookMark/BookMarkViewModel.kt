/*
 * Loads the user's bookmarked movies and series page by page and removes single bookmarks, passing
 * each outcome to a matching shared flow. Every action launches a coroutine in viewModelScope,
 * collects a DefaultResult stream from MovieService and maps it to one of three paths. Successes
 * with a true status flag go to a flow. Server errors and false status flags go to postError, and
 * exceptions go to postException, both inherited from ErrorViewModel.
 */
package ir.fensadex.ui.main.bookMark

import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.MovieService
import app.model.DefaultResult
import app.model2.Item
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class BookMarkViewModel(
    private val mainRepository: MovieService,
    private val profileRepository: AccountService
) :
    ErrorViewModel() {

    /**
     * These flows have no replay or buffer, so a value emitted while nothing is collecting is
     * dropped. The screen must start collecting before it calls the fetch or remove methods.
     */
    private val _bookmarkMoviesFlow = MutableSharedFlow<Resource<List<Item>>>()
    private val _bookmarkSeriesFlow = MutableSharedFlow<Resource<List<Item>>>()
    private val _removeBookmarkMovieFlow = MutableSharedFlow<Resource<Unit>>()
    private val _removeBookmarkSeriesFlow = MutableSharedFlow<Resource<Unit>>()
    /**
     * The flows are exposed as SharedFlow, so outside code can collect them but not emit through
     * these properties.
     */
    val bookmarkMoviesFlow = _bookmarkMoviesFlow as SharedFlow<Resource<List<Item>>>
    val bookmarkSeriesFlow = _bookmarkSeriesFlow as SharedFlow<Resource<List<Item>>>
    val removeBookmarkMovieFlow = _removeBookmarkMovieFlow as SharedFlow<Resource<Unit>>
    val removeBookmarkSeriesFlow = _removeBookmarkSeriesFlow as SharedFlow<Resource<Unit>>


    /**
     * Page and size are passed to the service unchanged. A repeated call launches another
     * coroutine, so overlapping pages can arrive in either order.
     */
    fun getBookMarkList(page: Int, size: Int) = viewModelScope.launch {
        mainRepository.getBookMarkList(page, size).collect { result ->
            when (result) {
                is DefaultResult.Ok -> {
                    // A successful HTTP response can still carry a false status flag. In that case
                    // the server message goes to postError instead of the list flow.
                    if (result.body.isStatus) {
                        // If the status is true but data is null, nothing is emitted and no error
                        // is posted, so collectors see no update.
                        result.body.data?.let {
                            _bookmarkMoviesFlow.emit(Resource.Success(data = it))
                        }
                    } else postError(message = result.body.message)
                }
                is DefaultResult.Error -> postError(result.response.code, result.bodyError.message)
                is DefaultResult.ExceptionResult -> postException(result.exception)
            }
        }
    }

    /**
     * Works like getBookMarkList, but its results go to the series flow.
     */
    fun getBookMarkSeriesList(page: Int, size: Int) = viewModelScope.launch {
        mainRepository.getBookMarkSeriesList(page, size).collect { result ->
            when (result) {
                is DefaultResult.Ok -> {
                    if (result.body.isStatus) {
                        result.body.data?.let {
                            _bookmarkSeriesFlow.emit(Resource.Success(data = it))
                        }
                    } else postError(message = result.body.message)
                }
                is DefaultResult.Error -> postError(result.response.code, result.bodyError.message)
                is DefaultResult.ExceptionResult -> postException(result.exception)
            }
        }
    }

    fun isProfileAvailable() = profileRepository.isLoggedIn()

    /**
     * A successful removal only emits Success(Unit). No list is fetched again here, so callers
     * must reload the list themselves to show the change.
     */
    fun removeFromFavoriteMovie(id: Int) = viewModelScope.launch {
        mainRepository.removeBookmark(id).collect { result ->
            when (result) {
                is DefaultResult.Ok -> {
                    if (result.body.isStatus) {
                        _removeBookmarkMovieFlow.emit(Resource.Success(Unit))
                    } else postError(message = result.body.message)
                }
                is DefaultResult.Error -> postError(result.response.code, result.bodyError.message)
                is DefaultResult.ExceptionResult -> postException(result.exception)
            }
        }
    }
    /**
     * Works like removeFromFavoriteMovie, but calls removeSeriesBookmark and emits to the series
     * removal flow.
     */
    fun removeFromFavoriteSeries(id: Int) = viewModelScope.launch {
        mainRepository.removeSeriesBookmark(id).collect { result ->
            when (result) {
                is DefaultResult.Ok -> {
                    if (result.body.isStatus) {
                        _removeBookmarkSeriesFlow.emit(Resource.Success(Unit))
                    } else postError(message = result.body.message)
                }
                is DefaultResult.Error -> postError(result.response.code, result.bodyError.message)
                is DefaultResult.ExceptionResult -> postException(result.exception)
            }
        }
    }

}
