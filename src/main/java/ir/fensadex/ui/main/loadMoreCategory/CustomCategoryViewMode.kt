/*
 * Fetches one page of a category's items from CategoryService and publishes it as a StateFlow that
 * starts as Resource.Failure until a page arrives. Server-reported failures go to postError, HTTP
 * errors to errorLiveData and thrown exceptions to exceptionLiveData, so observers watch the flow
 * for data and the inherited LiveData for problems.
 */
package ir.fensadex.ui.main.loadMoreCategory

import androidx.lifecycle.viewModelScope
import app.api2.CategoryService
import app.model.DefaultResult
import app.model.ErrorModel
import app.model2.CategoryListResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CustomCategoryViewMode(private val mainRepository: CategoryService) : ErrorViewModel() {

    private val _categoryListResponseFlow: MutableStateFlow<Resource<List<CategoryListResponse>>> =
        MutableStateFlow(Resource.Failure)
    val categoryListResponseFlow: StateFlow<Resource<List<CategoryListResponse>>> = _categoryListResponseFlow

    fun getCustomCategory(categoryId: Int, page: Int, limit: Int) = viewModelScope.launch {
        // The service takes limit before page, the reverse of this method's parameter order;
        // collectLatest drops handling of an older emission when a newer one arrives.
        mainRepository.getCategoryMovies(categoryId, limit, page).collectLatest {
            when (it) {
                is DefaultResult.Ok -> {
                    if (it.body.isStatus) {
                        // A successful response with null data leaves the previous value in place.
                        if (it.body.data != null)
                            _categoryListResponseFlow.value = Resource.Success(it.body.data!!)
                    } else postError(message = it.body.message)
                }
                is DefaultResult.Error -> errorLiveData.value = ErrorModel(
                    it.response.code,
                    it.bodyError.message
                )
                is DefaultResult.ExceptionResult -> exceptionLiveData.value = it.exception
            }
        }
    }
}
