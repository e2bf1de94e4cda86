/*
 * Backs the splash screen by running repository calls in viewModelScope and publishing each call's
 * result to its own LiveData for the UI to observe. getConfig converts the subtitle style colors
 * and passes them to LocalStore.saveSeries before it publishes configLD. The other calls pass
 * straight through to AppUpdateService or AccountService. deleteGlideCache clears Glide's disk
 * cache on the IO dispatcher, but only when isUpdateRequired is true.
 */
package ir.fensadex.ui.splash

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.DefaultResult
import app.model.StyleItems
import app.api2.AccountService
import app.api2.AppUpdateService
import app.api2.LocalStore
import app.model2.ConfigResponse
import app.model2.BaseResponse
import app.model2.SubtitlesResponse
import app.model2.CheckUpdate
import app.model2.UserInfo
import app.util.AppUtils

class SplashViewModel(
    private val splashRepository: AppUpdateService,
    private val configRepository: LocalStore,
    private val profileRepository: AccountService
) : ErrorViewModel() {

    /**
     * Each LiveData is set on the main thread from viewModelScope and holds the last result of its
     * call, whether Ok or not.
     */
    val configLD = MutableLiveData<DefaultResult<BaseResponse<ConfigResponse>>>()
    val vpnStatusLD = MutableLiveData<DefaultResult<BaseResponse<UserInfo>>>()
    val checkUpdateLD = MutableLiveData<DefaultResult<BaseResponse<CheckUpdate>>>()

    // Converts the subtitle style colors to hex, writes them back to the styles and stores them
    private fun saveConfig(subtitles: SubtitlesResponse) {
        // This first pass fills the hex fields in place. A style with no source color keeps
        // whatever value its target field already had.
        subtitles.subtitleStyle?.let { styles ->
            for (i in styles.indices) {
                styles[i].color?.let {
                    styles[i].textColor = AppUtils.colorStringToHex(it)
                }
                styles[i].backgroundColor?.let {
                    styles[i].backGroundTextColor = AppUtils.colorStringToHex(it)
                }
                styles[i].border?.let {
                    styles[i].borderTextColor = AppUtils.colorStringToHex(it)
                }
            }
        }

        // Position k pairs the three converted colors of style k, in the styles' original order; a
        // color the style lacks stays null.
        val subList = ArrayList<StyleItems>()
        subtitles.subtitleStyle?.let { styles ->
            for (k in styles.indices) {
                subList.add(
                    k,
                    StyleItems(styles[k].textColor, styles[k].backGroundTextColor, styles[k].borderTextColor)
                )
            }
        }
        configRepository.saveSeries(subList)
    }


    /**
     * Glide's disk cache may not be cleared on the main thread, hence the IO dispatcher. Any
     * exception is printed and the job still completes.
     */
    fun deleteGlideCache(context: Context): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            if (splashRepository.isUpdateRequired) {
                try {
                    Glide.get(context).clearDiskCache()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun saveVpnStatus(vpnStatus: String) {
        splashRepository.setSkipVersion(vpnStatus)
    }

    fun checkUpdate(versionCode: Int): Job = viewModelScope.launch {
        checkUpdateLD.value =
            splashRepository.fetchAppVersion(versionCode, 3)
    }

    fun getConfig(): Job = viewModelScope.launch {
        val result = configRepository.clearCache()
        if (result is DefaultResult.Ok) {
            // Styles are saved only for an Ok result whose data and subtitles are non-null. In
            // every other case the result is still published unchanged below.
            result.body.data?.run { subtitles?.let {
                saveConfig(it)
            } }
        }

        // This is set after saveConfig returns, so saveSeries has already received the styles
        // before observers run.
        configLD.value = result

    }

    fun clearProfile() {
        profileRepository.clearSession()
    }

    fun getVpnStatus(): Job = viewModelScope.launch {
        vpnStatusLD.value = splashRepository.checkForUpdate()
    }

}
