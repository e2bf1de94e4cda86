package ir.fensadex.ui.main.category

import androidx.lifecycle.viewModelScope
import app.api2.CategoryService
import app.model.DefaultResult
import app.model2.CategoriesResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Turns each category-list result into a success emission or a posted error.
 */
class CategoryViewModel(private val categoryRepository: CategoryService) : ErrorViewModel() {
    /**
     * Replays the last list, so a screen that starts collecting after the answer still shows it.
     */
    private val _categories: MutableSharedFlow<Resource<List<CategoriesResponse>>> = MutableSharedFlow(replay = 1)
    val categories: MutableSharedFlow<Resource<List<CategoriesResponse>>> = _categories


    fun fetchCategories() = viewModelScope.launch {
        categoryRepository.getCategoryList().collectLatest {
            when (it) {
                is DefaultResult.Ok -> {
                    val response = it.body
                    // Nothing is reported when a successful response carries no data
                    // Status is checked before data, so a failed response
                    // without data still posts an error.
                    if (!response.isStatus) {
                        postError(message = response.message)
                    } else {
                        response.data?.let {
                            _categories.emit(Resource.Success(it))
                        }
                    }
                }
                is DefaultResult.ExceptionResult -> {
                    postException(it.exception)
                }
                is DefaultResult.Error -> {
                    postError(
                        it.response.code,
                        it.bodyError.message
                    )
                }
            }
        }
    }

}
