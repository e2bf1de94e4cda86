/*
 * Serves SettingsService from MainApi. Each method wraps one awaited MainApi call in a cold flow
 * that emits a single DefaultResult each time it is collected.
 */
package app.repository

import app.api.MainApi
import app.api2.SettingsService
import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.SubtitlesResponse
import app.request.SubtitleConfig
import app.request.UpdateSubtitleRequest
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SettingRepositoryImpl(
    private val appService: MainApi
) : SettingsService {

    override suspend fun getPlayerSettings(): Flow<DefaultResult<BaseResponse<SubtitlesResponse?>>> = flow {
        emit(appService.getSubtitles().await())
    }

    override suspend fun updatePlayerStyle(lang: String, fontSize: String): Flow<DefaultResult<BaseResponse<SubtitlesResponse>>> = flow {
        // SubtitleConfig takes fontSize first and then lang, which is the opposite of this
        // method's parameter order.
        emit(appService.updateUser(UpdateSubtitleRequest(SubtitleConfig(fontSize,lang))).await())
    }
}
