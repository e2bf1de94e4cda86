/*
 * Loads a page of the main screen and reports how the load went. getMainPage launches a coroutine
 * in viewModelScope that collects results from PageService. It publishes successful data to a
 * state flow and hands server errors and exceptions to ErrorViewModel's error reporting.
 * fetchProfile returns user settings straight from AccountService.
 */
package ir.fensadex.ui.main

import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.PageService
import app.model.DefaultResult
import app.model2.CategoryListResponse
import app.model2.FirstPageResponse
import app.model2.UserInfo
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainViewModel(
    private val mainRepository: PageService,
    private val profileRepository: AccountService
) : ErrorViewModel() {
    /**
     * Starts as Resource.Failure so collectors get a value before any page loads. It changes only
     * when a successful response carries non-null data.
     */
    private val _mainPageResponseFlow =
        MutableStateFlow<Resource<FirstPageResponse>>(Resource.Failure)
    val liveResponseFlow: StateFlow<Resource<FirstPageResponse>> = _mainPageResponseFlow

    private val _categoryListFlow =
        MutableSharedFlow<Resource<List<CategoryListResponse>>>()
    val categoryList: SharedFlow<Resource<List<CategoryListResponse>>> get() = _categoryListFlow


    /**
     * collectLatest cancels work on an earlier emission when a newer one arrives. The returned Job
     * lets callers cancel the load.
     */
    fun getMainPage(page: Int): Job = viewModelScope.launch {
        mainRepository.getPage(page).collectLatest {
            if (it is DefaultResult.Ok) {
                it.body.apply {
                    // An Ok result with null data keeps the previous value and posts no error.
                    if (this.data != null) {
                        _mainPageResponseFlow.value = Resource.Success(this.data)
                    }
                }
            } else if (it is DefaultResult.Error) {
                // Passes on the response's status code and the error body's message.
                postError(
                    it.response.code,
                    it.bodyError.message
                )
            } else if (it is DefaultResult.ExceptionResult) {
                postException(it.exception)
            }
        }
    }


    fun fetchProfile(): UserInfo = profileRepository.getSettings()
}
