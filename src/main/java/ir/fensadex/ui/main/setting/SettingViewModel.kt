/*
 * Loads player subtitle settings and user account data through two injected services, and saves
 * subtitle style changes, publishing each outcome as a read-only StateFlow for the screen to
 * observe. Each public loader launches a coroutine in viewModelScope that collects the service's
 * flow and sorts every DefaultResult. A body with status set and non-null data becomes
 * Resource.Success, while a false status, an HTTP error or an exception goes to the inherited
 * postError or postException. Each StateFlow holds only its latest value, so repeated calls
 * overwrite one another in the order they finish.
 */
package ir.fensadex.ui.main.setting

import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.SettingsService
import app.model.DefaultResult
import app.model2.AuthUserResponse
import app.model2.SubtitlesResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class SettingViewModel(
    private val settingRepository: SettingsService,
    private val profileRepository: AccountService
) :
    ErrorViewModel() {

    /**
     * Every flow starts as Resource.Failure, so observers see Failure until a first successful
     * load, and still see it if the response arrives with null data.
     */
    private val _userInfo = MutableStateFlow<Resource<AuthUserResponse>>(Resource.Failure)
    private val _subtitles = MutableStateFlow<Resource<SubtitlesResponse>>(Resource.Failure)
    private val _subtitleUpdateFlow = MutableStateFlow<Resource<SubtitlesResponse>>(Resource.Failure)
    val userInfoFlow: StateFlow<Resource<AuthUserResponse>> = _userInfo
    val subtitleFlow: StateFlow<Resource<SubtitlesResponse>> = _subtitles
    val subtitleUpdateFlow: StateFlow<Resource<SubtitlesResponse>> = _subtitleUpdateFlow

    /**
     * The two positions are passed to updatePlayerStyle unchanged, and the saved settings the
     * server returns go to subtitleUpdateFlow rather than subtitleFlow, so the loaded settings are
     * not refreshed here.
     */
    fun updateSubtitleConfig(stylePosition: String, sizePosition : String) = viewModelScope.launch {
        settingRepository.updatePlayerStyle(stylePosition, sizePosition)
            .collectLatest { result ->
                if (result is DefaultResult.Ok) {
                    if (result.body.isStatus) {
                        result.body.data?.let { _subtitleUpdateFlow.value = Resource.Success(it) }
                    } else {
                        postError(message = result.body.message)
                    }
                } else if (result is DefaultResult.Error) {
                    postError(result.response.code, result.bodyError.message)
                } else if (result is DefaultResult.ExceptionResult) {
                    postException(result.exception)
                }
            }
    }

    fun getSubtitles() = viewModelScope.launch {
        settingRepository.getPlayerSettings()
            .collectLatest { result ->
                if (result is DefaultResult.Ok) {
                    if (result.body.isStatus) {
                        result.body.data?.let { _subtitles.value = Resource.Success(it) }
                    } else {
                        postError(message = result.body.message)
                    }
                } else if (result is DefaultResult.Error) {
                    postError(result.response.code, result.bodyError.message)
                } else if (result is DefaultResult.ExceptionResult) {
                    postException(result.exception)
                }
            }
    }

    fun getUserInfo() = viewModelScope.launch {
        profileRepository.getSubscriptionPlans()
            .collectLatest { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        if (result.body.isStatus) {
                            result.body.data?.let { _userInfo.value = Resource.Success(it) }
                        } else {
                            postError(message = result.body.message)
                        }
                    }
                    is DefaultResult.Error -> {
                        // Only this loader also records an HTTP error in its own flow, so its
                        // observer gets the code and message in addition to the postError call.
                        _userInfo.value = Resource.ResultMessage(result.response.code, result.bodyError.message)
                        postError(result.response.code, result.bodyError.message)
                    }
                    is DefaultResult.ExceptionResult -> {
                        postException(result.exception)
                    }
                }

            }
    }


    /**
     * Delegates straight to the account service's login check, and does not depend on userInfoFlow
     * having loaded.
     */
    fun isProfileReady(): Boolean = profileRepository.isLoggedIn()


}
