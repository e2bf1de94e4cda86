/*
 * Collects a six-digit one-time code from an on-screen keypad and submits it along with the mobile
 * value that the view model gives at creation. Each key press edits a shared StringBuilder, which
 * is mirrored into phoneNumberText. Both the confirm key and the send button go through submitOtp.
 * The login result flow is collected while the fragment is started: on success it reports the
 * start page and finishes the host activity, and on error it hides the progress view and shows the
 * message.
 */
package ir.fensadex.ui.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentOtpLoginBinding
import app.model2.CodeUrl
import extension.launchWhenStartedFragment
import keypad.KeyAdapter
import app.model.MenuKey
import app.util.AppUtils
import app.util.GridSpacingDecoration
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.login.LoginViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OtpLoginFragment : OtpLoginFragmentBase() {

    private var _binding: FragmentOtpLoginBinding? = null
    /**
     * Throws if used before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Set in onCreate from viewModel.getSavedToken and passed to sendOtp as the mobile argument.
     */
    private var mobile: String = ""
    private val inputBuilder = StringBuilder()


    private fun onKeyPressed(key: MenuKey) {
        when (key) {
            is MenuKey.NumberKey -> {
                // No length cap here, so a seventh digit is accepted, and submitOtp then rejects
                // the code with a toast.
                inputBuilder.append(key.number)
            }

            is MenuKey.BackKey -> {
                // The guard stops deleteCharAt from throwing when the buffer is empty.
                if (inputBuilder.isNotEmpty()) inputBuilder.deleteCharAt(inputBuilder.length - 1)
            }

            is MenuKey.ConfirmKey -> {
                submitOtp()
            }
        }
        // Redrawn after every key, so the field always mirrors inputBuilder.
        binding.phoneNumberText.setText(inputBuilder.toString())

        // بعد از تایپ کد، فوکوس روی دکمه ارسال
        if (inputBuilder.length == 6) binding.sendOtpButton.requestFocus()

    }

    private fun applyStartPage() {
        // Null when the activity was started without the extra, and then nothing is reported.
        val startPage = requireActivity().intent.getStringExtra("startPage")
        startPage?.let {
            appEvents.reportLogin(it)
        }
    }

    private fun setupKeypad() {
        // چینش کلیدها: ۱ تا ۹، حذف، ۰، تأیید
        val keys = (1..9).map { MenuKey.NumberKey(it) } +
                MenuKey.BackKey +
                MenuKey.NumberKey(0) +
                MenuKey.ConfirmKey

        binding.numbersList.apply {
            // Three columns turn the twelve keys into four rows, with back, 0 and confirm on the
            // last row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(GridSpacingDecoration(5, 5))
            adapter = KeyAdapter(keys) {
                onKeyPressed(it)
            }
            // The keypad holds focus until the sixth digit moves it to the send button.
            requestFocus()
        }
    }

    private fun submitOtp() {
        // Only exactly six digits are sent, so both five and seven digits show the warning toast.
        if (inputBuilder.length == 6) {
            val otp = inputBuilder.toString()
            AppUtils.showToast(requireActivity(), "لطفا منتظر بمانید...")
            // The result does not come back here; it arrives through the flow collected in
            // collectFlows.
            login(otp, mobile)
        } else {
            Toast.makeText(
                activity,
                "لطفا کد را به صورت کامل وارد نمایید",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    private fun login(otpToken: String, mobile: String) {
        viewModel.sendOtp(otpToken, mobile)
    }

    private fun collectFlows() {
        launchWhenStartedFragment {
            launch {
                // collectLatest cancels the handling of an older result when a newer one is
                // emitted.
                viewModel.getLoginWithOtp().collectLatest { flow ->
                    when (flow) {
                        is Resource.Success<CodeUrl> -> {
                            // Reads the intent before finish, while the activity is still
                            // available.
                            applyStartPage()
                            activity?.finish()
                        }

                        is Resource.ResultMessage<*> -> {
                            binding.loadingProgress.visibility = View.GONE
                            AppUtils.showApiError(flow.code,flow.message, requireActivity())
                        }

                        is Resource.ResultError -> {
                            binding.loadingProgress.visibility = View.GONE
                            AppUtils.handleException(flow.exception,requireActivity())
                        }

                        is Resource.Failure -> {
                            binding.loadingProgress.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view or keypad exists, so mobile is already set when the first submit
        // can happen.
        mobile = viewModel.getSavedToken()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtpLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // فعال‌سازی جمع‌آوری جریان‌ها
        collectFlows()

        // کنترلرهای ورودی
        setupKeypad()

        binding.editNumberButton.setOnClickListener {
            findNavController().navigateUp() // برگشت به صفحه قبل
        }

        binding.sendOtpButton.setOnClickListener {
            submitOtp()
        }
    }

    /**
     * Gives the login view model to the base class as its error view model.
     */
    override fun provideErrorViewModel(): ErrorViewModel = viewModel

}
