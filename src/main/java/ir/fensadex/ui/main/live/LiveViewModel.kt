/*
 * Loads a list from the banner service into a state flow for the live screen and sends failures to
 * the error-reporting methods inherited from ErrorViewModel. It also answers whether the account
 * service reports a logged-in user. Each fetchFamFlow call starts a new coroutine in
 * viewModelScope, so the work is cancelled when the view model is cleared.
 */
package ir.fensadex.ui.main.live

import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.BannerService
import app.model.DefaultResult
import app.model2.FamLiveResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LiveViewModel(
    private val liveRepository: BannerService,
    private val profileRepository: AccountService
) : ErrorViewModel() {
    private val _liveResponseFlow = MutableStateFlow<Resource<List<Any>>>(Resource.Failure)
    val liveResponseFlow: StateFlow<Resource<List<Any>>> = _liveResponseFlow


    /**
     * Holds Failure until the first successful response arrives. As a StateFlow it keeps only the
     * latest value, so a screen that starts collecting late still gets the last list.
     */
    private val _famResponseFlow = MutableStateFlow<Resource<List<FamLiveResponse>>>(Resource.Failure)
    val famResponseFlow: StateFlow<Resource<List<FamLiveResponse>>> = _famResponseFlow

    var lastQualityPosition = -1

    fun fetchFamFlow() = viewModelScope.launch {
        liveRepository.getBanners().collectLatest {
            when (it) {
                is DefaultResult.Ok -> {
                    val response = it.body
                    if (response.isStatus) {
                        // When the status is true but the data is null, the flow keeps its
                        // previous value and no error is posted.
                        response.data?.let { famList ->
                            _famResponseFlow.value = Resource.Success(data = famList)
                        }
                    } else {
                        postError(message = response.message)
                    }

                }
                is DefaultResult.ExceptionResult -> {
                    postException(it.exception)
                }
                is DefaultResult.Error -> {
                    // Passes the HTTP status code and the message parsed from the error body.
                    postError(
                        it.response.code,
                        it.bodyError.message
                    )
                }
            }
        }
    }


    fun hasProfile(): Boolean {
        return profileRepository.isLoggedIn()
    }
}
