/*
 * TvViews is a Robolectric shadow of Resources that answers false for the framework's touch-mode
 * default. Every other boolean is passed to the real lookup. The doc comment states the effect on
 * focus.
 */
package ir.fensadex.start

import android.content.res.Resources
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * A TV's config_defaultInTouchMode is false (Robolectric's framework says true): a view that is not
 * yet attached is then out of touch mode too, so a list item that asks for focus while it is bound
 * gets it, as on a TV. Used with Host: @Config(shadows = [TvViews::class]).
 */
@Implements(Resources::class)
class TvViews : ShadowResources() {
    @RealObject
    private lateinit var real: Resources

    /**
     * Both conditions hold only when the id is some other resource; that one id always reads
     * false.
     */
    @Implementation
    protected fun getBoolean(id: Int): Boolean =
        id != touchModeDefault && reflector(Direct_::class.java, real).getBoolean(id)

    @ForType(Resources::class)
    private interface Direct_ {
        @Direct
        fun getBoolean(id: Int): Boolean
    }

    private companion object {
        /**
         * The id is resolved once, from the system resources.
         */
        val touchModeDefault = Resources.getSystem().getIdentifier("config_defaultInTouchMode", "bool", "android")
    }
}
