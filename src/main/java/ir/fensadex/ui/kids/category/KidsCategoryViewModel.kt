/*
 * Fetches one page of a category's media and publishes the result as a StateFlow of Resource for
 * the category screen. Each call runs in viewModelScope and first resets the flow to Failure.
 * Every Ok result then replaces it with Success holding the response list, while Error and
 * exception results leave it at Failure.
 */
package ir.fensadex.ui.kids.category

import androidx.lifecycle.viewModelScope
import app.api2.CategoryService
import app.model.DefaultResult
import app.model2.CategoryListResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KidsCategoryViewModel(
    private val categoryRepository: CategoryService,
) : ErrorViewModel() {
    private val _categoryListResponseFlow =
        MutableStateFlow<Resource<List<CategoryListResponse>>>(Resource.Failure)
    val categoryListResponseFlow: StateFlow<Resource<List<CategoryListResponse>>> = _categoryListResponseFlow

    fun getCategoryMedias(categoryId: Int, page: Int) = viewModelScope.launch {
        val methodFlow = categoryRepository.getCategoryMovies(categoryId, 20, page)
        // Because of this reset, an earlier page's Success stops being the current value while
        // this page loads.
        _categoryListResponseFlow.value = Resource.Failure
        methodFlow.collectLatest { defaultResult ->
            when (defaultResult) {
                is DefaultResult.Ok -> {
                    // Use the defaultResult.body (BaseListResponse) directly.
                    _categoryListResponseFlow.value = Resource.Success(defaultResult.body.data)
                }
                is DefaultResult.Error -> {
                }
                is DefaultResult.ExceptionResult -> { }
            }
        }
    }
}
