package ir.fensadex.common

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import app.analytics.AnalyticsEvents
import app.util.AppUtils
import extension.observe
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class ErrorAwareFragment : BaseFragment(), CoroutineScope, View.OnTouchListener {

    private lateinit var job: Job

    lateinit var appEvents: AnalyticsEvents

    /**
     * The job is assigned before super.V0 so the scope is ready even if the superclass launches
     * work.
     */
    override fun V0(savedInstanceState: Bundle?) {
        job = SupervisorJob()
        super.V0(savedInstanceState)
    }

    override fun a1() {
        super.a1()
        job.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    // Hides the soft keyboard when the view is touched.
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        v?.let {
            D()?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        return false
    }

    /**
     * Subclasses must call super here, because this recreates the job after t1 has cancelled it.
     */
    @CallSuper
    override fun q1() {
        super.q1()
        job = SupervisorJob()
    }

    /**
     * This cancels the job that q1 created. If q1 is not called again, new launches are cancelled
     * immediately.
     */
    override fun t1() {
        super.t1()
        job.cancel()
    }

    /**
     * Error observation starts here, after the view exists, so subclasses that override this must
     * call super.
     */
    @CallSuper
    override fun u1(view: View, savedInstanceState: Bundle?) {
        super.u1(view, savedInstanceState)
        view.setOnTouchListener(this)
        observeErrors()
    }

    abstract fun provideErrorViewModel(): ErrorViewModel?

    private fun observeErrors() {
        // A null view model skips observation altogether.
        provideErrorViewModel()?.apply {
            observe(this@ErrorAwareFragment, errorLiveData) {
                // Errors are shown with Z1() as the context.
                AppUtils.showApiError(it.errorCode, it.msg, Z1())
            }
            observe(this@ErrorAwareFragment, exceptionLiveData) {
                AppUtils.handleException(it, Z1())
            }
        }
    }
}
