/*
 * Wraps the version and connection checks the splash screen runs, and tracks whether the image
 * cache must be cleared after an upgrade.
 */
package app.repository

import app.api.MainApi
import app.api2.AppUpdateService
import app.config.VpnStatusHolder
import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.CheckUpdate
import app.model2.UserInfo
import app.prefs.PreferencesHelper
import app.util.AppUtils
import ir.veltebex.remote.utils.await

/**
 * The splash screen's checks: the app version the server offers, and what the server sees of the
 * connection.
 */
class SplashRepositoryImpl(
    private val appService: MainApi,
    private val preferencesHelper: PreferencesHelper
) : AppUpdateService {

    override suspend fun fetchAppVersion(
        currentVer: Int, platform: Int
    ): DefaultResult<BaseResponse<CheckUpdate>> = appService.checkUpdate(currentVer, platform).await()

    // The answer is kept for the session, where the screens read it.
    override suspend fun checkForUpdate(): DefaultResult<BaseResponse<UserInfo>> = appService.getUserIp().await().also {
        // Only a successful answer replaces the stored status; a failure keeps whatever the
        // previous check stored.
        if (it is DefaultResult.Ok) {
            VpnStatusHolder.vpnStatus = it.body.data
        }
    }

    /**
     * True once after each new version of the app: the images cached by the version before are then
     * cleared.
     */
    override val isUpdateRequired: Boolean
        get() {
            val versionCode = AppUtils.getAppVersionCode().toLong()
            // Reading the property writes the new version code. With 41 stored and the app at 42,
            // the first read returns true and stores 42, and every later read returns false.
            if (preferencesHelper.glideCached == versionCode) return false
            preferencesHelper.glideCached = versionCode
            return true
        }

    // Keeps the connection status the server reported; the login screen reads it back.
    override fun setSkipVersion(skipVersion: String?) {
        preferencesHelper.vpnStatus = skipVersion
    }
}
