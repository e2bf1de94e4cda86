/*
 * Declares one suspend call that emits a Flow of a CountriesResponse list envelope.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.CountriesResponse
import kotlinx.coroutines.flow.Flow

interface FeaturedService {
    suspend fun getFeaturedList(): Flow<DefaultResult<BaseListResponse<CountriesResponse>>>
}
