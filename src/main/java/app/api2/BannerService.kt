/*
 * Declares one suspend call that emits a Flow of a FamLiveResponse list envelope.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.FamLiveResponse
import kotlinx.coroutines.flow.Flow

interface BannerService {
    suspend fun getBanners(): Flow<DefaultResult<BaseListResponse<FamLiveResponse>>>
}
