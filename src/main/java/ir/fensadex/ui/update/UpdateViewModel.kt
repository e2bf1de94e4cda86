/*
 * Loads the featured list from FeaturedService and republishes each result as a Resource on a
 * shared flow that UpdateActivity observes. Each getCountries call starts a new coroutine in
 * viewModelScope, so loading is cancelled when the view model is cleared.
 */
package ir.fensadex.ui.update

import androidx.lifecycle.viewModelScope
import app.api2.FeaturedService
import app.model.DefaultResult
import app.model2.CountriesResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UpdateViewModel(private val updateRepository: FeaturedService) : ErrorViewModel() {

    /**
     * With default settings this flow keeps no replay, so a result emitted while no collector is
     * subscribed is dropped.
     */
    private val _countriesFlow =
        MutableSharedFlow<Resource<List<CountriesResponse>>>()

    fun getCountries(): Job = viewModelScope.launch {
        updateRepository.getFeaturedList()
            .collectLatest { defaultResult ->
                when (defaultResult) {
                    is DefaultResult.Ok -> _countriesFlow.emit(
                        Resource.Success(defaultResult.body.data)
                    )

                    is DefaultResult.ExceptionResult -> _countriesFlow.emit(
                        Resource.ResultError(defaultResult.exception)
                    )

                    is DefaultResult.Error -> _countriesFlow.emit(
                        Resource.ResultMessage(
                            defaultResult.response.code,
                            defaultResult.bodyError.message
                        )
                    )
                }
            }
    }

    fun getCountriesFlow(): SharedFlow<Resource<List<CountriesResponse>>> =
        _countriesFlow
}
