/*
 * Declares player settings calls; updatePlayerStyle takes non-null style and size strings, while
 * the getter's envelope may hold a null SubtitlesResponse.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.SubtitlesResponse
import kotlinx.coroutines.flow.Flow

interface SettingsService {
    suspend fun updatePlayerStyle(
        stylePosition: String,
        sizePosition: String
    ): Flow<DefaultResult<BaseResponse<SubtitlesResponse>>>

    suspend fun getPlayerSettings(): Flow<DefaultResult<BaseResponse<SubtitlesResponse?>>>

}
