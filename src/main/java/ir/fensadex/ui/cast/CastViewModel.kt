/*
 * Loads one cast member's details into a StateFlow. loadCast resets the state to Failure, then
 * collects the service result: Ok with data becomes Success, while errors and exceptions go to
 * ErrorViewModel's postError and postException. An Ok without data leaves the state at Failure.
 */
package ir.fensadex.ui.cast

import androidx.lifecycle.viewModelScope
import app.api2.CastService
import app.model.DefaultResult
import app.model2.CastResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CastViewModel(private val repository: CastService) : ErrorViewModel() {
    private val _cast = MutableStateFlow<Resource<CastResponse>>(Resource.Failure)
    val cast: StateFlow<Resource<CastResponse>> get() = _cast

    fun loadCast(id: Int) = viewModelScope.launch {
        // Reset first, so the state no longer holds an earlier cast while this one loads.
        _cast.value = Resource.Failure
        repository.getCastDetail(id).collectLatest {
            when (it) {
                is DefaultResult.Ok -> {
                    it.body.data?.let { media ->
                        _cast.value = Resource.Success(media)
                    }
                }
                is DefaultResult.Error -> postError(it.response.code, it.bodyError.message)
                is DefaultResult.ExceptionResult -> postException(it.exception)
                else -> {}
            }
        }
    }
}
