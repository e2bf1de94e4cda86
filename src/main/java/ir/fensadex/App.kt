/*
 * Starts the app's analytics and services when the process launches. onCreate activates AppMetrica
 * and YandexMetrica with the same API key from resources, then configures AdTrace and registers a
 * callback object that forwards each activity pause and resume to it. Next it initializes Firebase
 * only when no FirebaseApp exists yet, runs StartupInitializer, and finally enables vector
 * drawables from resources for AppCompat.
 */
package ir.fensadex

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.injection.BaseApplication
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import io.adtrace.sdk.LogLevel
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import startup.StartupInitializer
import app.util.AppUtils

class App : BaseApplication() {

    /**
     * Only pause and resume forward to AdTrace, and the other callbacks do nothing. Because this
     * is an object, a single instance serves every activity in the process.
     */
    private object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            AdTrace.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            AdTrace.onResume()
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }

    }

    private fun configureAdTrace() {
        val logLevel: LogLevel = LogLevel.SUPRESS
        val environment: String = "production"
        val config = AdTraceConfig(this, "YOUR_ADTRACE_APP_TOKEN", environment, true)
        config.setLogLevel(logLevel)
        // The app secret is set only when AppUtils reports the store app as installed; otherwise
        // the config reaches AdTrace without one.
        if (AppUtils.isStoreAppInstalled(this)) {
            config.setAppSecret(0, 0, 0, 0, 0)
        }
        AdTrace.onCreate(config)
        // This is registered after AdTrace.onCreate, so every later activity pause and resume
        // reaches the SDK once it is configured.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
    }

    private fun configureYandexMetrica() {
        // Creating an extended library configuration.
        val config = AppMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key)).build()
        AppMetrica.activate(applicationContext, config)
        val yandexConfig = YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key)).build()
        // Initializing AppMetrica SDK.
        YandexMetrica.activate(applicationContext, yandexConfig)
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this)
    }

    override fun onCreate() {
        super.onCreate()
        configureYandexMetrica()
        configureAdTrace()

        // The guard makes initializeApp run only when getApps lists no app, which leaves an
        // existing FirebaseApp in place.
        if (FirebaseApp.getApps(applicationContext).isEmpty()) {
            FirebaseApp.initializeApp(applicationContext)
        }

        StartupInitializer.initialize(this)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
