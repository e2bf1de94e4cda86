/*
 * Displays an error message passed in the starting intent and lets the user retry loading featured
 * countries through UpdateViewModel. A retry calls getCountries, and its results arrive on the
 * view model's shared flow. A success closes this screen and opens MainActivity, while either
 * failure result shows the original message again as a toast. Collection starts in onCreate,
 * before any retry click, so results from a click are observed.
 */
package ir.fensadex.ui.update

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import app.util.AppUtils
import app.util.Resource
import extension.launchWhenStartedActivity
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.main.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UpdateActivity : UpdateBaseActivity() {

    private val viewModel: UpdateViewModel by viewModels()
    private lateinit var button: Button
    private lateinit var textView: TextView
    private var msg = ""

    override fun provideViewModel(): ErrorViewModel = viewModel

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so back leaves the app instead of returning to an earlier screen.
        finishAffinity()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        initViews()
        collectors()
        // Reads the "msg" extra; toString turns a missing extra into the text "null" rather than
        // throwing.
        msg = intent.getStringExtra("msg").toString()
        textView.text = msg
        AppUtils.showToast(this@UpdateActivity, msg)
        button.setOnClickListener { onRetryClick(this, it) }
    }


    private fun initViews() {
        button = findViewById(R.id.btn_try_again)
        textView = findViewById(R.id.txt_view_error_type)
    }

    private fun collectors() {
        launchWhenStartedActivity {
            launch {
                // collectLatest cancels handling of an earlier result when a newer one arrives.
                viewModel.getCountriesFlow().collectLatest { result ->
                    when (result) {
                        is Resource.Success -> {
                            val intentMain =
                                Intent(this@UpdateActivity, MainActivity::class.java)
                            // Finishing before starting MainActivity keeps this screen out of the
                            // back stack.
                            finish()
                            startActivity(intentMain)
                        }

                        is Resource.ResultMessage -> {
                            AppUtils.showToast(this@UpdateActivity, msg)
                        }

                        is Resource.ResultError -> {
                            AppUtils.showToast(this@UpdateActivity, msg)
                        }
                    }
                }
            }
        }
    }

    private fun reload() {
        viewModel.getCountries()
    }

    companion object {
        private fun onRetryClick(activity: UpdateActivity, view: View) {
            activity.reload()
        }
    }
}
