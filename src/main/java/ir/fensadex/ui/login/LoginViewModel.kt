/*
 * Runs a login screen's network actions. Each action method launches a coroutine in
 * viewModelScope, collects a repository flow of DefaultResult, and maps Ok, Error and
 * ExceptionResult to Resource values. Results reach the UI either through private mutable flows,
 * exposed by getters as read-only types, or through postError and postException inherited from
 * ErrorViewModel. The shared flows keep no replay, so a screen must start collecting a getter's
 * flow before calling the matching action, or the emission is lost. The third-party StateFlow
 * instead keeps its latest value for later collectors.
 */
package ir.fensadex.ui.login

import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.AuthService
import app.api2.CodeService
import app.api2.SocialLoginService
import app.model.DefaultResult
import app.model2.AuthUserResponse
import app.model2.CodeUrl
import app.model2.DoneResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The four services are passed in. Handlers differ in where failures go: some emit them on their
 * own flow, some only call postError or postException, and some do both.
 */
class LoginViewModel(
    private val loginRepository: AuthService,
    private val profileRepository: AccountService,
    private val thirdPartyRepository: SocialLoginService,
    private val doneRepository: CodeService
) : ErrorViewModel() {
    /**
     * Starts as Resource.Failure and holds the latest outcome. googleLogin and thirdPartyLogin
     * both write it, so whichever finishes last decides what collectors see.
     */
    private val _thirdPartyLoginFlow = MutableStateFlow<Resource<Unit>>(Resource.Failure)
    /**
     * Every MutableSharedFlow here uses the default replay of zero and no extra buffer. An emit
     * with no active collector is dropped, and an emit with collectors suspends until each one has
     * taken the value.
     */
    private val _doneLoginFlow = MutableSharedFlow<Resource<DoneResponse>>()
    private val _loginResponse = MutableSharedFlow<Resource<CodeUrl>>()
    /**
     * Written only by getUserInfo.
     */
    private val _userInfo = MutableSharedFlow<Resource<AuthUserResponse>>()
    /**
     * Written only by getLoginCode.
     */
    private val _loginCode = MutableSharedFlow<Resource<CodeUrl>>()
    private val _loginWithOtp = MutableSharedFlow<Resource<CodeUrl>>()
    private val _requestOtpResponse = MutableSharedFlow<Resource<CodeUrl>>()
    /**
     * Any Ok counts as success because isStatus is never checked. No branch calls postError, so
     * failures are visible only through getThirdPartyLoginFlow.
     */
    fun googleLogin(email: String, googleId: String, token: String?): Job {
        return viewModelScope.launch {
            // Each result the repository flow produces overwrites the StateFlow value, so only the
            // last one remains for new collectors.
            thirdPartyRepository.loginWithGoogle(email, googleId, token).collect { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        _thirdPartyLoginFlow.value = Resource.Success(Unit)
                    }

                    is DefaultResult.Error -> {
                        _thirdPartyLoginFlow.value = Resource.ResultMessage(
                            result.response.code,
                            result.bodyError.message
                        )
                    }

                    is DefaultResult.ExceptionResult -> {
                        _thirdPartyLoginFlow.value = Resource.ResultError(result.exception)
                    }

                }
            }
        }
    }


    /**
     * Returns the mutable flow typed as SharedFlow, so callers can collect but not emit without a
     * cast.
     */
    fun getDoneLogin(): SharedFlow<Resource<DoneResponse>> {
        return _doneLoginFlow
    }

    fun getLoginCodeFlow(): SharedFlow<Resource<CodeUrl>> {
        return _loginCode
    }

    /**
     * True only when the stored refresh token equals the exact, case-sensitive literal "OS".
     */
    fun isOsLogin(): Boolean {
        return loginRepository.getRefreshToken() == "OS"
    }

    /**
     * The returned Job lets the caller cancel the collection, and viewModelScope also cancels it
     * when the ViewModel is cleared.
     */
    fun requestOtp(mobile: String): Job {
        return viewModelScope.launch {
            loginRepository.requestOtp(mobile).apply {
                // Emits Resource.Failure before collecting, so current collectors can reset their
                // state. Because there is no replay, a collector that subscribes later never
                // receives this reset.
                _requestOtpResponse.emit(Resource.Failure)
                collect { result ->
                    when (result) {
                        is DefaultResult.Ok -> {
                            // An Ok with isStatus false, for example code 200 with isStatus=false,
                            // calls postError(200, body.message) and emits nothing here. This
                            // flow's collector then sees only the earlier Failure.
                            if (result.body.isStatus) {
                                _requestOtpResponse.emit(Resource.Success(result.body.data))
                            } else {
                                postError(result.response.code, result.body.message)
                            }
                        }

                        is DefaultResult.Error -> {
                            // Error responses come back on this flow, not through postError.
                            _requestOtpResponse.emit(
                                Resource.ResultMessage(
                                    result.response.code,
                                    result.bodyError.message
                                )
                            )
                        }

                        is DefaultResult.ExceptionResult -> {
                            _requestOtpResponse.emit(Resource.ResultError(result.exception))
                        }

                    }
                }
            }

        }
    }

    /**
     * Passes the phone string to saveAccessToken, not to a separate phone store.
     */
    fun savePhone(phone: String) {
        loginRepository.saveAccessToken(phone)
    }

    /**
     * Unlike requestOtp and sendOtp, this method emits no Failure reset before collecting.
     * Collectors keep whatever they last received until verifyOtp produces a result.
     */
    fun sendCode(code: String): Job {
        return viewModelScope.launch {
            loginRepository.verifyOtp(code).collect { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        if (result.body.isStatus) {
                            _loginResponse.emit(Resource.Success(result.body.data))
                        } else {
                            postError(result.response.code, result.body.message)
                        }
                    }

                    is DefaultResult.Error -> {
                        _loginResponse.emit(
                            Resource.ResultMessage(
                                result.response.code,
                                result.bodyError.message
                            )
                        )
                    }

                    is DefaultResult.ExceptionResult -> {
                        _loginResponse.emit(Resource.ResultError(result.exception))
                    }

                }
            }
        }

    }

    /**
     * Follows the same pattern as requestOtp: a Failure reset first, then Success for isStatus
     * true, postError for isStatus false, and Error or ExceptionResult emitted on _loginWithOtp.
     */
    fun sendOtp(code: String, mobile: String): Job {
        return viewModelScope.launch {
            loginRepository.loginWithOtp(code, mobile).apply {
                _loginWithOtp.emit(Resource.Failure)
                collect { result ->
                    when (result) {
                        is DefaultResult.Ok -> {
                            if (result.body.isStatus) {
                                _loginWithOtp.emit(Resource.Success(result.body.data))
                            } else {
                                postError(result.response.code, result.body.message)
                            }

                        }

                        is DefaultResult.Error -> {
                            _loginWithOtp.emit(
                                Resource.ResultMessage(
                                    result.response.code,
                                    result.bodyError.message
                                )
                            )
                        }

                        is DefaultResult.ExceptionResult -> {
                            _loginWithOtp.emit(Resource.ResultError(result.exception))
                        }

                    }
                }

            }

        }

    }

    /**
     * Works like googleLogin but calls loginWithPhone, and writes the same shared StateFlow.
     */
    fun thirdPartyLogin(number: String, provide: String): Job {
        return viewModelScope.launch {
            thirdPartyRepository.loginWithPhone(number, provide).collect { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        _thirdPartyLoginFlow.value = Resource.Success(Unit)
                    }

                    is DefaultResult.Error -> {
                        _thirdPartyLoginFlow.value = Resource.ResultMessage(
                            result.response.code,
                            result.bodyError.message
                        )
                    }

                    is DefaultResult.ExceptionResult -> {
                        _thirdPartyLoginFlow.value = Resource.ResultError(result.exception)
                    }
                }
            }
        }

    }


    /**
     * Only success travels on _doneLoginFlow, and every failure goes through ErrorViewModel. An Ok
     * with isStatus true but null data emits nothing and posts no error, so the observer gets no
     * signal at all.
     */
    fun doneLogin(code: String): Job {
        return viewModelScope.launch {
            doneRepository.redeemCode(code).collect { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        if (result.body.isStatus) {
                            result.body.data.also {
                                if (it != null) {
                                    _doneLoginFlow.emit(Resource.Success(it))
                                }

                            }
                        } else {
                            postError(result.response.code, result.body.message)
                        }
                    }

                    is DefaultResult.Error -> {

                        // Error responses reach only postError, never _doneLoginFlow.
                        postError(result.response.code, result.bodyError.message)
                    }

                    is DefaultResult.ExceptionResult -> {

                        postException(result.exception)
                    }
                }
            }
        }

    }

    /**
     * Sends params through registerFirebaseToken and publishes the returned CodeUrl on _loginCode.
     */
    fun getLoginCode(params: String): Job {
        return viewModelScope.launch {
            loginRepository.registerFirebaseToken(params).collect { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        // Only isStatus false skips _loginCode and goes to postError alone. Null
                        // data with isStatus true emits nothing anywhere.
                        if (result.body.isStatus) {
                            result.body.data.also {
                                if (it != null) {
                                    _loginCode.emit(Resource.Success(it))
                                }
                            }
                        } else {
                            postError(result.response.code, result.body.message)
                        }

                    }

                    is DefaultResult.Error -> {

                        // Error and ExceptionResult are reported twice, through ErrorViewModel and
                        // on _loginCode, so both kinds of observer react.
                        postError(result.response.code, result.bodyError.message)
                        _loginCode.emit(
                            Resource.ResultMessage(
                                result.response.code,
                                result.bodyError.message
                            )
                        )
                    }

                    is DefaultResult.ExceptionResult -> {

                        postException(result.exception)
                        _loginCode.emit(
                            Resource.ResultError(result.exception)
                        )
                    }
                }
            }
        }


    }

    /**
     * Delegates to profileRepository.clearSession.
     */
    fun clearProfile() {
        profileRepository.clearSession()
    }

    /**
     * Returns whatever loginRepository.getAccessToken holds.
     */
    fun getSavedToken(): String {
        return loginRepository.getAccessToken()
    }

    fun getRequestOtpResponse(): SharedFlow<Resource<CodeUrl>> {
        return _requestOtpResponse
    }

    fun getLoginResponse(): SharedFlow<Resource<CodeUrl>> {
        return _loginResponse
    }

    /**
     * A new collector receives the current value at once, which is Resource.Failure until a
     * third-party call finishes.
     */
    fun getThirdPartyLoginFlow(): StateFlow<Resource<Unit>> {
        return _thirdPartyLoginFlow
    }

    /**
     * Collectors must subscribe before getUserInfo runs, since _userInfo keeps no replay.
     */
    fun getUserInfoFlow(): SharedFlow<Resource<AuthUserResponse>> {
        return _userInfo
    }

    fun getLoginWithOtp(): SharedFlow<Resource<CodeUrl>> {
        return _loginWithOtp
    }

    /**
     * Collects profileRepository.getSubscriptionPlans and publishes its data as AuthUserResponse
     * on _userInfo.
     */
    fun getUserInfo(): Job {
        return viewModelScope.launch {
            profileRepository.getSubscriptionPlans().collect { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        if (result.body.isStatus) {
                            // The safe call skips null data, so an Ok with isStatus true and no
                            // data emits nothing and posts no error.
                            result.body.data?.also {
                                _userInfo.emit(
                                    Resource.Success(it)
                                )
                            }
                        } else {
                            postError(result.response.code, result.body.message)
                        }
                    }

                    is DefaultResult.Error -> {
                        // Both Error and ExceptionResult go only to ErrorViewModel; _userInfo
                        // carries successes alone.
                        postError(result.response.code, result.bodyError.message)
                    }

                    is DefaultResult.ExceptionResult -> {
                        postException(result.exception)

                    }

                }
            }
        }
    }
}
