/*
 * Supplies the activity's default ViewModel factory on demand, read from the activity at each call
 * rather than captured early.
 */
package ir.fensadex.ui.exopalyer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
