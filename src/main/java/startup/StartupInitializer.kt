/*
 * Takes the Application rather than an activity, so the storage is tied to the process-wide
 * context, not to a screen that may be destroyed. Call it once, before any screen runs.
 */
package startup

import android.app.Application
import com.orhanobut.hawk.Hawk

/**
 * Sets up, when the application starts, what the screens expect to be ready before they run: the
 * Hawk key-value storage (category ids and the chosen title handed between screens), which must be
 * built before its first put or get.
 */
object StartupInitializer {
    fun initialize(application: Application) {
        Hawk.init(application).build()
    }
}
