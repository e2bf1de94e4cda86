/*
 * Loads the user's account data from AccountService into userInfo LiveData, which starts as
 * Resource.Failure, and passes login checks and logout straight to the same service. Failures
 * reach observers through the inherited error helpers, and an HTTP error also updates userInfo so
 * its observers see the code and message.
 */
package ir.fensadex.ui.main.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.AuthService
import app.api2.SocialLoginService
import app.model.DefaultResult
import app.model2.AuthUserResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val profileRepository: AccountService,
    private val loginRepository: AuthService,
    private val thirdPartyRepository: SocialLoginService
) : ErrorViewModel() {

    private val _userInfo = MutableLiveData<Resource<AuthUserResponse>>(Resource.Failure)
    val userInfo: LiveData<Resource<AuthUserResponse>> = _userInfo

    private val _thirdPartyLoginFlow: MutableStateFlow<Resource<Unit>> =
        MutableStateFlow(Resource.Failure)
    val thirdPartyLoginFlow: StateFlow<Resource<Unit>>
        get() = _thirdPartyLoginFlow

    fun loadUserInfo() = viewModelScope.launch {
        // The AuthUserResponse payload of getSubscriptionPlans fills userInfo; a false status
        // posts the message and leaves userInfo unchanged, as does null data.
        profileRepository.getSubscriptionPlans().collectLatest {
            when (it) {
                is DefaultResult.Ok -> if (it.body.isStatus) {
                    if (it.body.data != null)
                        _userInfo.value = Resource.Success(it.body.data!!)
                } else postError(message = it.body.message)

                is DefaultResult.Error -> {
                    // Unlike the false-status path, an HTTP error replaces userInfo, so a view
                    // bound only to it still sees the failure's code and message.
                    _userInfo.value =
                        Resource.ResultMessage(it.response.code, it.bodyError.message)
                    postError(it.response.code, it.bodyError.message)
                }
                is DefaultResult.ExceptionResult -> {
                    postException(it.exception)
                }
            }
        }
    }

    fun isLoggedIn(): Boolean {
        return profileRepository.isLoggedIn()
    }

    fun logout() {
        profileRepository.clearSession()
    }
}
