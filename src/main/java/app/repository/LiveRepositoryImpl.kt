/*
 * Loads the live tabs list from MainApi for BannerService as a cold flow that requests and emits
 * one awaited result each time it is collected.
 */
package app.repository

import app.api.MainApi
import app.api2.BannerService
import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.FamLiveResponse
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LiveRepositoryImpl(
    private val appService: MainApi
) : BannerService {

    override suspend fun getBanners(): Flow<DefaultResult<BaseListResponse<FamLiveResponse>>> = flow {
        emit(appService.getLiveTabs().await())
    }
}
