/*
 * Runs the launch screen. It first asks the view model for the latest published version, then
 * either shows an update dialog or goes straight to requesting config and VPN status. Three
 * observed results handle the answers: they show errors, save the VPN token, or open MainActivity
 * after a two-second pause. The handlers share the mainPageOpened flag, so only the first route to
 * the main page takes effect. displayUpdateDialog sets the dialog's views and builder as fields
 * before update_dialog_state reads them, and that order must hold.
 */
package ir.fensadex.ui.splash

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.model.DefaultResult
import app.model2.CheckUpdate
import app.util.AppUtils
import extension.observe
import extension.openUrl
import extension.runCatching
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.main.MainActivity
import ir.fensadex.ui.update.ApkFileResolver
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Startup order: check for an update first. Config and VPN status are fetched only when no newer
 * version exists, when the check fails, or when the optional update dialog is cancelled or dismissed.
 */
class SplashActivity : SplashBaseActivity() {
    private var updateManager: ApkFileResolver? = null
    /**
     * Set from the update check only when a newer version exists. displayUpdateDialog and
     * update_dialog_state read its url and force flag, and a null model is treated as an optional
     * update.
     */
    private var update_model: CheckUpdate? = null
    private var alertBuilder: AlertDialog.Builder? = null
    private var cancelBtn: TextView? = null
    private var firstTime: Int = 0
    private val viewModel: SplashViewModel by viewModels()
    lateinit var txt_update_message : TextView
    lateinit var percent : TextView
    lateinit var submit : TextView
    lateinit var submitLayout : LinearLayout
    lateinit var cnt_submit : ConstraintLayout
    lateinit var progress : ImageView
    private var currentVersion : Int? = null
    private var showUpdateDialog = true
    /**
     * Set on the first call to goToMainPage and never reset, so later config or VPN answers cannot
     * start MainActivity a second time.
     */
    private var mainPageOpened = false


override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash)

    firstTime++
    viewModel.deleteGlideCache(this)
    // Only the update check starts here; requestStartup is triggered later by the update result or
    // by the dialog.
    viewModel.checkUpdate(AppUtils.getAppVersionCode())
    observeViewModel()
}

    override fun onPause() {
        super.onPause()
        firstTime = 0

    }

    override fun provideViewModel(): ErrorViewModel = viewModel

    private fun observeViewModel() {
        observe(viewModel.configLD) { result ->
            when (result) {
                is DefaultResult.Ok -> {
                    // A config answer with a false status only shows its message, which leaves the
                    // splash open with no further request.
                    if (result.body.isStatus)
                        goToMainPage()
                    else {
                        Toast.makeText(this, result.body.message, Toast.LENGTH_SHORT).show()
                    }
                }

                is DefaultResult.Error -> {
                    // viewModel.clearProfile runs before the error is shown, and no navigation
                    // follows on this path.
                    viewModel.clearProfile()
                    AppUtils.showApiError(result.response.code, result.bodyError.message, this, false)
                }

                is DefaultResult.ExceptionResult -> {
                    AppUtils.handleException(result.exception, this)
                }
            }
        }
        observe(viewModel.checkUpdateLD) { result ->
            when (result) {
                is DefaultResult.Ok -> {
                    if (result.body.isStatus) {
                        val version = result.body.data?.version
                        // The dotted version string is compared as a plain number; -1 when missing
                        val intVersion = version?.replace(".","")?.toIntOrNull() ?: -1
                        // Compared against the installed version code. "1.2.3" becomes 123, so
                        // "1.10" (110) ranks above "1.9" (19) but below "2.0.0" (200). A string
                        // with a non-digit part left after removing dots is treated as -1.
                        if (intVersion > AppUtils.getAppVersionCode()) {
                            // Stored before the dialog is built because the dialog reads its url
                            // and force flag.
                            update_model = result.body.data
                            displayUpdateDialog()
                        } else {
                            requestStartup()
                        }
                    }
                    else {
                        Toast.makeText(this, result.body.message, Toast.LENGTH_SHORT).show()
                        // A false status, an HTTP error and an exception all fall through to
                        // requestStartup, so a failed check never blocks startup.
                        requestStartup()
                    }
                }
                is DefaultResult.Error -> {
                    AppUtils.showApiError(result.response.code, result.bodyError.message, this, false)
                    requestStartup()
                }
                is DefaultResult.ExceptionResult -> {
                    AppUtils.handleException(result.exception, this)
                    requestStartup()
                }
            }
        }
        observe(viewModel.vpnStatusLD) { result ->
            when (result) {
                is DefaultResult.Ok -> {
                    // A successful VPN status only saves the token when one is present; navigation
                    // on success comes from the config answer.
                    if (result.body.isStatus) {
                        result.body.data?.token?.let { viewModel.saveVpnStatus(it) }
                    }
                }
                is DefaultResult.Error -> {
                    AppUtils.showApiError(result.response.code, result.bodyError.message, this, false)
                    // Any error code except 530 still opens the main page; on 530 the splash stays
                    // open after showing the error.
                    if (result.response.code != 530)
                        goToMainPage()
                }
                is DefaultResult.ExceptionResult -> {
                    AppUtils.handleException(result.exception, this)
                }
            }
        }

    }

    private fun goToMainPage() {
        // Both the config and the VPN-status answers lead here; MainActivity is opened once.
        if (mainPageOpened) return
        mainPageOpened = true
        val intent = intent
        val data: Uri? = intent.data
        // lifecycleScope cancels this coroutine if the activity is destroyed during the 2000 ms
        // delay. Because mainPageOpened is already true, no later answer retries.
        lifecycleScope.launch {
            delay(2000)
            Intent(this@SplashActivity, MainActivity::class.java).apply {
                // The deep-link URI that launched the splash, if any, is forwarded to MainActivity
                // as the "url" string extra.
                data?.let { uri ->
                    putExtra("url", uri.toString())
                }
            }.also {
                startActivity(it)
            }
            // Finishing removes the splash, so going back from MainActivity does not return here.
            finish()
        }
    }

    private fun displayUpdateDialog() {
        updateManager = ApkFileResolver(this)
        alertBuilder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_update, null)
        alertBuilder?.setView(dialogView)
        txt_update_message = dialogView.findViewById(R.id.txt_update_message)
        percent = dialogView.findViewById(R.id.txt_percent)
        submit = dialogView.findViewById(R.id.txt_submit)
        submitLayout = dialogView.findViewById(R.id.lyt_submit)
        cnt_submit = dialogView.findViewById(R.id.cnt_submit)
        progress = dialogView.findViewById(R.id.img_download)
        cancelBtn = dialogView.findViewById(R.id.cancelBtn)
        currentVersion = AppUtils.getAppVersionCode()
        val apk = updateManager?.getApkFile(update_model?.url ?: "")
        // Must run after the findViewById calls because it writes txt_update_message. It must also
        // run before create, so the cancelable flag set on the builder applies to the dialog.
        update_dialog_state(apk)

        // Fires only for an optional dialog closed by back or an outside touch. The cancel button
        // calls requestStartup itself, since dismiss does not trigger this listener.
        alertBuilder?.setOnCancelListener { dialog ->
            requestStartup()
        }

        // The submit area opens the app's store page inside runCatching and leaves the dialog
        // open.
        cnt_submit.setOnClickListener { view ->
            runCatching {
                openUrl("https://cafebazaar.ir/app/ir.fensadex")
            }

        }

        val dialog = alertBuilder?.create()
        // The listener is set after create so that it dismisses that exact dialog.
        cancelBtn?.setOnClickListener { view ->
            requestStartup()
            dialog?.dismiss()
        }
        dialog?.show()

    }

    /**
     * Sends the config and VPN-status requests back to back; their answers can arrive in either
     * order, and either may reach goToMainPage.
     */
    private fun requestStartup() {
        viewModel.getConfig()
        viewModel.getVpnStatus()
    }

    private fun update_dialog_state(apk: File?) {
        // A null force flag counts as an optional update.
        when(update_model?.force) {
            false, null -> {
                txt_update_message.text = "ورژن جدید برنامه در دسترس است لطفا به روزرسانی کنید"
                alertBuilder?.setCancelable(true)
                cancelBtn?.visibility = View.VISIBLE
            }
            true -> {
                txt_update_message.text = "ورژن جدید برنامه در دسترس است و برنامه حتما باید بروزرسانی شود"
                // A forced dialog cannot be cancelled and has no cancel button, so requestStartup
                // is never called and the splash stays behind the dialog.
                alertBuilder?.setCancelable(false)
                cancelBtn?.visibility = View.GONE
            }
        }
    }
}
