/*
 * Keeps one Typeface per font name for the life of the process.
 */
package app.util

import android.content.Context
import android.graphics.Typeface

/**
 * Loads the fonts shipped under assets/fonts by the names AppUtils.getFontNames() gives
 * ("vazir", "vazir_bold"); each font is read once and then reused.
 */
object TypefaceUtils {
    private val cache = HashMap<String, Typeface>()

    fun loadTypeface(context: Context, name: String): Typeface {
        // getOrPut stores a font only after its asset loads, so a name that fails to load is tried
        // again on the next call.
        return cache.getOrPut(name) {
            Typeface.createFromAsset(context.assets, "fonts/$name.ttf")
        }
    }
}
