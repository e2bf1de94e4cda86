/*
 * Declares update checks: fetchAppVersion takes the current version and a platform code,
 * checkForUpdate takes nothing, and isUpdateRequired and setSkipVersion are synchronous.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.CheckUpdate
import app.model2.UserInfo

interface AppUpdateService {
    suspend fun fetchAppVersion(
        currentVer: Int, platform: Int
    ): DefaultResult<BaseResponse<CheckUpdate>>

    suspend fun checkForUpdate(): DefaultResult<BaseResponse<UserInfo>>

    val isUpdateRequired: Boolean

    fun setSkipVersion(skipVersion: String?)
}
