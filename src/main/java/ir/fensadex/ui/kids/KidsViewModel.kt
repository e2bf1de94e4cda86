/*
 * Loads a page from PageService and publishes the result as a StateFlow of Resource. Failures go
 * to ErrorViewModel's error and exception posting instead of the flow.
 */
package ir.fensadex.ui.kids

import androidx.lifecycle.viewModelScope
import app.api2.PageService
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.FirstPageResponse
import app.util.Resource

class KidsViewModel(private val mainRepository: PageService) : ErrorViewModel() {

    /**
     * Starts as Resource.Failure, so collectors see Failure until a page with data arrives.
     */
    private val _mainPageResponseFlow = MutableStateFlow<Resource<FirstPageResponse>>(Resource.Failure)
    val maniPageFlow: StateFlow<Resource<FirstPageResponse>> = _mainPageResponseFlow

    /**
     * Each call launches a new collection in viewModelScope and returns its Job. An Ok with null
     * data leaves the flow unchanged; Error posts its code and message, and ExceptionResult posts
     * its exception.
     */
    fun loadMainPage(page: Int) = viewModelScope.launch {
        mainRepository
            .getPage(page).collectLatest {
                when (it) {
                    is DefaultResult.Ok<BaseResponse<FirstPageResponse>> -> it.body.data?.let { data ->
                        _mainPageResponseFlow.value = Resource.Success(data)
                    }

                    is DefaultResult.Error -> postError(
                        it.response.code,
                        it.bodyError.message
                    )

                    is DefaultResult.ExceptionResult -> postException(it.exception)
                }
            }
    }


}
