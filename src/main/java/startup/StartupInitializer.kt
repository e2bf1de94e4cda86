package startup

import android.app.Application
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer

/**
 * Runs the androidx.startup initializers that the libraries bring (the process lifecycle and the
 * emoji font loading) when the application starts.
 */
object StartupInitializer {
    fun initialize(application: Application) {
        val appInitializer = AppInitializer.getInstance(application)
        appInitializer.initializeComponent(ProcessLifecycleInitializer::class.java)
        appInitializer.initializeComponent(EmojiCompatInitializer::class.java)
    }
}
