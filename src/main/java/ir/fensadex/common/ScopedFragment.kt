package ir.fensadex.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class ScopedFragment : DialogFragment(), CoroutineScope, View.OnTouchListener {

    private lateinit var job: Job
    private lateinit var createdJob: Job

    /**
     * The job is created before the superclass call so the scope is usable during the rest of
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        job = SupervisorJob()
        createdJob = job
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This cancels the job that onCreate created and the current one.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        createdJob.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // Hides the soft keyboard when the view is touched.
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        view?.let {
            context?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false
    }

    /**
     * A fresh job replaces the one onCreate created, which lives until onDestroy, or the one onStop
     * cancelled, because a cancelled job cannot start new coroutines.
     */
    override fun onResume() {
        super.onResume()
        if (job === createdJob || job.isCancelled) job = SupervisorJob()
    }

    override fun onStop() {
        super.onStop()
        if (job !== createdJob) job.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The touch listener is attached to the root view so that touches outside inputs hide the
        // keyboard.
        view.setOnTouchListener(this)
    }
}
