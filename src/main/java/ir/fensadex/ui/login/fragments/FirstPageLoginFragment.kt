/*
 * Runs the TV login page: on view creation it starts collecting the view model's result flows,
 * wires the buttons and asks for a login code, and each answer then drives the next step. A code
 * answer starts a countdown and a loop that sends the code every few seconds, and a successful
 * answer to that loop starts the final step. The single sign-on path goes through doneLogin, whose
 * phone answer is paired with the saved ssoCode for thirdPartyLogin, and its success starts the
 * same final step. That step, onLoggedIn, asks for the user's info, and that answer closes the
 * activity. countDownTimer and pollJob are cancelled together by stopWaitingForCode before a new
 * code, when the code expires, on error and when the view goes away.
 */
package ir.fensadex.ui.login.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.FirstPageLoginBinding
import app.model2.CodeUrl
import app.packageinfo.getLauncherVersionCode
import app.result.ResultStatus
import app.result.ResultStatusLookup
import app.signature.SignatureChecker
import app.util.AppUtils
import app.util.Resource
import app.util.toPersianDigits
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import extension.launchWhenStartedFragment
import extension.navigateSafely
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.login.LoginViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The first login page: the TV code with its QR code (confirmed on the user's phone, while this page
 * asks the server every few seconds), and the other ways in: Google, the launcher's single sign-on
 * and the phone number.
 */
class FirstPageLoginFragment : FirstPageLoginFragmentBase() {

    /**
     * Holds the view's binding; cleared in onDestroyView so the fragment keeps no views after its
     * view is gone.
     */
    private var _binding: FirstPageLoginBinding? = null
    /**
     * Valid only between onCreateView and view destruction.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment by viewModels(); the same instance is handed to the base class as
     * its ErrorViewModel.
     */
    private val viewModel: LoginViewModel by viewModels()

    /**
     * The code now on screen: set by showLoginCode and cleared by showCodeError; while it is null
     * the Done button sends nothing.
     */
    private var loginCode: String? = null
    /**
     * Non-null only while a code is being shown and checked; stopWaitingForCode cancels both and
     * clears them.
     */
    private var countDownTimer: CountDownTimer? = null
    private var pollJob: Job? = null
    // The code of the last single sign-on answer, which also vouches for its account at login.
    private var ssoCode: String? = null

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * be called before the fragment is created; they can then be launched at any later time.
     */
    private val googleSignIn =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onGoogleSignInResult(result.data)
        }

    private val ssoLogin =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSsoResult(result.resultCode, result.data)
        }

    override fun provideErrorViewModel(): ErrorViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new login replaces whatever session was left (e.g. a token the server refused).
        viewModel.clearProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FirstPageLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectFlows()
        setupButtons()
        // Users reaching the server from outside the country (the status the splash saved) are told
        // to turn their VPN off.
        binding.vpnLayout.contentLayout.visibility = if (viewModel.isOsLogin()) View.VISIBLE else View.GONE
        // Asked on every view creation, so coming back to this page shows a fresh code.
        requestLoginCode()
        // Initial D-pad focus goes to the phone number button.
        binding.otpLoginButton.requestFocus()
    }

    override fun onDestroyView() {
        // The timer is cancelled before the binding is cleared, since its onTick and onFinish
        // write to binding and would hit the !! on a null _binding.
        stopWaitingForCode()
        super.onDestroyView()
        _binding = null
    }

    private fun setupButtons() {
        binding.otpLoginButton.setOnClickListener {
            navigateSafely(findNavController(), R.id.action_firstPageFragment_to_phoneFragment)
        }
        binding.googleButton.setOnClickListener { startGoogleSignIn() }
        // Retry asks for a new code rather than showing the old one again.
        binding.retryQrButton.setOnClickListener { requestLoginCode() }
        // "Done" on the phone: ask the server now instead of waiting for the next check.
        binding.doneButton.setOnClickListener { loginCode?.let { viewModel.sendCode(it) } }
        // The single sign-on is offered only where its provider, the launcher, is installed.
        binding.netBoxButton.visibility =
            if (getLauncherVersionCode(requireContext()) != -1) View.VISIBLE else View.GONE
        binding.netBoxButton.setOnClickListener { startSso() }
        // The Huma login has no provider in this app: its button stays hidden.
        binding.humaButton.visibility = View.GONE
    }

    // ---- TV code

    private fun requestLoginCode() {
        // Stopping first means an older code's timer and loop can't keep running beside the new
        // one.
        stopWaitingForCode()
        binding.retryQrButton.visibility = View.GONE
        // The old code's text stays blank until the new one arrives.
        binding.codeText.text = ""
        // The code is tied to this device's push token; without Firebase it is asked without one.
        try {
            // The token arrives asynchronously, so getLoginCode runs inside the listener, and a
            // failed token task sends an empty string.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                viewModel.getLoginCode(if (task.isSuccessful) task.result.orEmpty() else "")
            }
        } catch (e: IllegalStateException) {
            viewModel.getLoginCode("")
        }
    }

    private fun showLoginCode(codeUrl: CodeUrl) {
        // An answer without a code returns here, before any state changes and before any timer or
        // loop starts.
        val code = codeUrl.code?.toString() ?: return
        loginCode = code
        binding.codeText.text = code.toPersianDigits()
        // The QR image carries the answer's url when there is one, otherwise the bare code.
        showQrCode(codeUrl.url ?: code)
        binding.timerLayout.visibility = View.VISIBLE
        // Kept in countDownTimer so stopWaitingForCode can cancel it; it ticks once a second over
        // CODE_LIFE_MS.
        countDownTimer = object : CountDownTimer(CODE_LIFE_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left: for example 95 400 ms gives 95, which the split below shows
                // as 01:35.
                val seconds = millisUntilFinished / 1000
                binding.countDownTimerText.text =
                    String.format("%02d:%02d", seconds / 60, seconds % 60).toPersianDigits()
            }

            override fun onFinish() {
                // The code has run out: stop asking and offer a new one.
                stopWaitingForCode()
                binding.timerLayout.visibility = View.GONE
                binding.retryQrButton.visibility = View.VISIBLE
            }
        }.start()
        // Until the user confirms the code on the phone, the server answers that it is not
        // confirmed yet; the first confirmed answer logs the TV in.
        pollJob = viewLifecycleOwner.lifecycleScope.launch {
            // isActive ends the loop once the job is cancelled, and delay also throws on
            // cancellation, so the loop stops even in the middle of a wait.
            while (isActive) {
                // The wait comes first, so the first check happens five seconds after the code
                // appears; over a two-minute code that gives about 24 checks.
                delay(POLL_INTERVAL_MS)
                viewModel.sendCode(code)
            }
        }
    }

    private fun showQrCode(text: String) {
        try {
            // The image is 400 by 400 pixels; encodeBitmap throws on text it can't encode, and the
            // catch below handles that.
            val bitmap: Bitmap = BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 400, 400)
            binding.qrImage.setImageBitmap(bitmap)
        } catch (e: Exception) {
            // A failed encode leaves the placeholder; the code is still shown as text.
            e.printStackTrace()
        }
    }

    private fun stopWaitingForCode() {
        // The null-safe calls let this run when nothing is active, as it does at the start of
        // every new request and on view destruction.
        countDownTimer?.cancel()
        countDownTimer = null
        pollJob?.cancel()
        pollJob = null
    }

    private fun showCodeError() {
        // Beyond stopWaitingForCode, this also forgets the code, so Done no longer sends it, and
        // it offers Retry.
        stopWaitingForCode()
        loginCode = null
        binding.timerLayout.visibility = View.GONE
        binding.retryQrButton.visibility = View.VISIBLE
    }

    // ---- Google

    private fun startGoogleSignIn() {
        // The client is built with the program's own sign-in options, and its intent is launched
        // through googleSignIn.
        val client = GoogleSignIn.getClient(requireActivity(), AppUtils.getGoogleSignInOptions())
        googleSignIn.launch(client.signInIntent)
    }

    private fun onGoogleSignInResult(data: Intent?) {
        try {
            // getResult throws ApiException when sign-in fails or is cancelled; a missing email or
            // id is sent as an empty string, while idToken is passed as it is and may be null.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            viewModel.googleLogin(account.email.orEmpty(), account.id.orEmpty(), account.idToken)
        } catch (e: ApiException) {
            Toast.makeText(context, getString(R.string.google_login_failed), Toast.LENGTH_SHORT).show()
        }
    }

    // ---- single sign-on of the launcher

    private fun startSso() {
        // The launcher's answer logs the user in, so it is asked only when it is the genuine one.
        if (!SignatureChecker.hasValidSignature(requireContext())) {
            Toast.makeText(context, "ورود با نت‌باکس در این دستگاه ممکن نیست", Toast.LENGTH_SHORT).show()
            return
        }
        // setPackage limits the intent to the launcher's package, and the extra tells the launcher
        // which package is asking.
        val intent = Intent(SSO_ACTION)
            .setPackage(SSO_PACKAGE)
            .putExtra(SSO_EXTRA_PACKAGE, requireContext().packageName)
        try {
            // launch throws ActivityNotFoundException when no activity in that package handles the
            // action; that case shows the same message as a failed signature check.
            ssoLogin.launch(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(context, "ورود با نت‌باکس در این دستگاه ممکن نیست", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onSsoResult(resultCode: Int, data: Intent?) {
        // A missing result intent or status extra falls back to 0, which is then looked up like
        // any other code.
        val status = ResultStatusLookup.fromCode(data?.getIntExtra(SSO_EXTRA_STATUS, 0) ?: 0)
        val code = data?.getStringExtra(SSO_EXTRA_CODE)
        when {
            // Login goes ahead only when all three hold: the activity result is OK, the reported
            // status is OK and a code came back.
            resultCode == Activity.RESULT_OK && status == ResultStatus.OK && !code.isNullOrEmpty() -> {
                // Saved before doneLogin because the getDoneLogin collector reads ssoCode to pair
                // it with the returned phone.
                ssoCode = code
                // The launcher's code is redeemed for the account it stands for.
                viewModel.doneLogin(code)
            }
            // A cancelled sign-on, or a status that fromCode does not know, ends silently with no
            // message.
            status == null || status == ResultStatus.BACK_PRESSED -> Unit
            status == ResultStatus.REGULAR_PROFILE_WITH_OUT_PHONE_NUMBER ->
                Toast.makeText(context, "برای ورود، شماره موبایل را در حساب نت‌باکس ثبت کنید", Toast.LENGTH_LONG).show()
            status == ResultStatus.KID_PROFILE_NOT_ACCESS ->
                Toast.makeText(context, "با حساب کودک نمی‌توان وارد شد", Toast.LENGTH_LONG).show()
            else ->
                Toast.makeText(context, "ورود با نت‌باکس انجام نشد", Toast.LENGTH_LONG).show()
        }
    }

    // ---- results

    private fun collectFlows() {
        // Each flow gets its own child coroutine because collectLatest suspends its coroutine for
        // as long as its flow continues, so one coroutine could not collect them all.
        launchWhenStartedFragment {
            launch {
                // A successful answer with no data is ignored, while both message and error
                // answers end the code and offer Retry.
                viewModel.getLoginCodeFlow().collectLatest { result ->
                    when (result) {
                        is Resource.Success -> result.data?.let { showLoginCode(it) }
                        is Resource.ResultMessage<*>, is Resource.ResultError -> showCodeError()
                        else -> Unit
                    }
                }
            }
            launch {
                // Only a 404 message ends the code; any other message is ignored and polling
                // continues.
                viewModel.getLoginResponse().collectLatest { result ->
                    when (result) {
                        is Resource.Success -> onLoggedIn()
                        // Not confirmed yet (the check runs again); a code the server no longer
                        // knows needs a new one.
                        is Resource.ResultMessage<*> -> if (result.code == 404) showCodeError()
                        else -> Unit
                    }
                }
            }
            launch {
                viewModel.getDoneLogin().collectLatest { result ->
                    val phone = (result as? Resource.Success)?.data?.phone
                    val code = ssoCode
                    // The account's phone, vouched for by the code, logs in through the server.
                    if (phone != null && code != null) viewModel.thirdPartyLogin(phone, code)
                }
            }
            launch {
                viewModel.getThirdPartyLoginFlow().collectLatest { result ->
                    when (result) {
                        is Resource.Success -> onLoggedIn()
                        is Resource.ResultMessage<*> ->
                            AppUtils.showApiError(result.code, result.message, requireActivity(), false)
                        is Resource.ResultError -> AppUtils.handleException(result.exception, requireActivity())
                        else -> Unit
                    }
                }
            }
            launch {
                viewModel.getUserInfoFlow().collectLatest { result ->
                    if (result is Resource.Success) {
                        // The greeting needs display_name, but finishLogin runs on every success,
                        // with or without it.
                        result.data?.display_name?.let {
                            Toast.makeText(context, "$it، خوش آمدید", Toast.LENGTH_SHORT).show()
                        }
                        finishLogin()
                    }
                }
            }
        }
    }

    private fun onLoggedIn() {
        // Polling stops here so no more sendCode calls go out after a login has succeeded.
        stopWaitingForCode()
        // The token is stored; the user's account confirms it before the page closes.
        viewModel.getUserInfo()
    }

    private fun finishLogin() {
        // The "startPage" extra of the hosting activity's intent is reported only when it is
        // present.
        requireActivity().intent.getStringExtra("startPage")?.let {
            appEvents.reportLogin(it)
        }
        activity?.finish()
    }

    companion object {
        /**
         * A code lives 120 000 ms (two minutes), and the loop checks it every 5 000 ms (five
         * seconds).
         */
        private const val CODE_LIFE_MS = 120_000L
        private const val POLL_INTERVAL_MS = 5_000L

        /**
         * The package, the action and the extra keys must match what the launcher's sign-on
         * activity expects and returns.
         */
        private const val SSO_PACKAGE = "ir.zenvovel.launcher"
        private const val SSO_ACTION = "ir.zenvovel.sso.action.LOGIN"
        private const val SSO_EXTRA_PACKAGE = "package_name"
        private const val SSO_EXTRA_STATUS = "status"
        private const val SSO_EXTRA_CODE = "code"
    }
}
