/*
 * Turns the results of the repository's getPersonDetail flow into Resource states on a LiveData
 * that the screen observes. Each emission replaces the previous value, and getAuthToken passes the
 * repository's token straight through.
 */
package ir.fensadex.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.UserService
import app.model.DefaultResult
import app.model2.CheckAccessResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PaymentViewModel(private val repository: UserService) : ErrorViewModel() {
    

    private val _movieAccessLD = MutableLiveData<Resource<CheckAccessResponse>>()
    val movieAccessLD: LiveData<Resource<CheckAccessResponse>>
        get() = _movieAccessLD



    /**
     * Each call starts a new coroutine in viewModelScope. Overlapping calls write to the same
     * LiveData, so whichever sets it last wins.
     */
    fun checkUserMovieAccess(useId: Int) = viewModelScope.launch {
        // An Ok reply becomes Success only when isStatus is true. An Ok with isStatus false, or an
        // Error, becomes ResultMessage with the HTTP code and server message, and a thrown
        // exception becomes ResultError.
        repository.getPersonDetail(useId).collect { result ->
            when (result) {
                is DefaultResult.Ok -> _movieAccessLD.value =
                    if (result.body.isStatus) Resource.Success(result.body.data)
                    else Resource.ResultMessage(
                        result.response.code,
                        result.body.message
                    )
                is DefaultResult.Error ->  _movieAccessLD.value =
                    Resource.ResultMessage(
                        result.response.code,
                        result.bodyError.message
                    )
                is DefaultResult.ExceptionResult ->  _movieAccessLD.value =
                    Resource.ResultError(
                        result.exception
                    )

            }
        }
    }

    fun getAuthToken() = repository.getAuthToken()
}
