package app.injection

import android.os.Build
import app.util.Strings

/**
 * Builds the user agent string from the device model, the Android version and the app version.
 */
class UserAgentProvider {
    companion object {
        fun userAgent(): String {
            val brand = "androidTv"
            val device = Build.MODEL
            val androidVersion = Build.VERSION.RELEASE
            val appName = "cafeBazar"
            val appVersion = "5.0.0-tv-c"

            // Gives "brand-model,release,appName,appVersion", then passes it through
            // Strings.convert before returning.
            return Strings.convert("$brand-$device,$androidVersion,$appName,$appVersion")
        }
    }
}
