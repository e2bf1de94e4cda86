/*
 * Supplies the ViewModel creation extras, preferring the given producer over the activity's
 * defaults.
 */
package ir.fensadex.ui.exopalyer

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityDefaultFactoryProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The activity defaults are used only when no producer was passed.
        return (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
    }
}
