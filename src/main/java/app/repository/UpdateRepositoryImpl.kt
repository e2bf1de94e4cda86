/*
 * Serves the featured list from the countries request, passing its awaited result on unchanged.
 */
package app.repository

import app.api.MainApi
import app.api2.FeaturedService
import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.CountriesResponse
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateRepositoryImpl(
    private val appService: MainApi
) : FeaturedService {

    /**
     * Cold flow that emits one result of the countries request each time it is collected.
     */
    override suspend fun getFeaturedList(): Flow<DefaultResult<BaseListResponse<CountriesResponse>>> = flow {
        // Nothing is cached, so each collection makes a new request.
        emit(appService.getCountries().await())
    }
}
