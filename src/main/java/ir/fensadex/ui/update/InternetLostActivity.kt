/*
 * Shows a retry screen that only closes itself, returning to whatever started it; both the back
 * button and the try-again button finish the activity.
 */
package ir.fensadex.ui.update

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import ir.fensadex.R

class InternetLostActivity : FragmentActivity() {

    private lateinit var button: Button

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internet_lost)

        button = findViewById(R.id.btn_try_again)
        // The listener hands this activity to the companion helper, which finishes it; no
        // connectivity check happens here.
        button.setOnClickListener {
            onCloseClick(this, it)
        }
    }

    companion object {
        private fun onCloseClick(activity: InternetLostActivity, view: View) {
            activity.finish()
        }
    }
}
