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
    private lateinit var createdJob: Job

    lateinit var appEvents: AnalyticsEvents

    /**
     * The job is assigned before super.onCreate so the scope is ready even if the superclass launches
     * work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        job = SupervisorJob()
        createdJob = job
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        createdJob.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    // Hides the soft keyboard when the view is touched.
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        v?.let {
            context?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        return false
    }

    /**
     * Subclasses must call super here, because this recreates the job after onStop has cancelled it.
     */
    @CallSuper
    override fun onResume() {
        super.onResume()
        if (job === createdJob || job.isCancelled) job = SupervisorJob()
    }

    /**
     * This cancels the job that onResume created. If onResume is not called again, new launches are cancelled
     * immediately.
     */
    override fun onStop() {
        super.onStop()
        if (job !== createdJob) job.cancel()
    }

    /**
     * Error observation starts here, after the view exists, so subclasses that override this must
     * call super.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(this)
        observeErrors()
    }

    abstract fun provideErrorViewModel(): ErrorViewModel?

    private fun observeErrors() {
        // A null view model skips observation altogether.
        provideErrorViewModel()?.apply {
            this@ErrorAwareFragment.observe(errorLiveData) {
                // Errors are shown with requireContext() as the context.
                AppUtils.showApiError(it.errorCode, it.msg, requireContext())
            }
            this@ErrorAwareFragment.observe(exceptionLiveData) {
                AppUtils.handleException(it, requireContext())
            }
        }
    }
}
