/*
 * Base activity that gives subclasses a main-thread coroutine scope tied to a SupervisorJob,
 * created in onCreate and cancelled in onDestroy. It also routes the provided view model's error
 * and exception LiveData to AppUtils for display.
 */
package ir.fensadex.common

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.CallSuper
import app.analytics.AnalyticsEvents
import app.util.AppUtils
import extension.observe
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@SuppressLint("Registered")
abstract class ScopedActivity : BaseActivity(), CoroutineScope {

    private lateinit var job: Job

    lateinit var appEvents: AnalyticsEvents

    /**
     * The job is lateinit, so launching before onCreate assigns it throws. The SupervisorJob keeps
     * one failed child from cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    abstract fun provideViewModel(): ErrorViewModel?

    private fun observeViewModel() {
        provideViewModel()?.apply {
            this@ScopedActivity.observe(errorLiveData) {
                AppUtils.showApiError(it.errorCode, it.msg, this@ScopedActivity)
            }
            this@ScopedActivity.observe(exceptionLiveData) {
                AppUtils.handleException(it, this@ScopedActivity)
            }
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.job = SupervisorJob()
        // Observation starts only after super.onCreate, and a null view model skips it entirely.
        observeViewModel()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
