/*
 * Lets the user enter an 11-digit phone number on an on-screen keypad, asks LoginViewModel to send
 * a one-time code, and opens the code screen once that request succeeds. Each key press goes to
 * handleKey, which edits inputBuilder and copies it into phoneNumberText. Both the Confirm key and
 * confirmButton call submitPhone, which validates the number before requestOtp records it and
 * calls the view model. observeFlows collects the request result: success saves the number and
 * navigates, and the other outcomes change the progress indicator.
 */
package ir.fensadex.ui.login.fragments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentPhoneLoginBinding
import app.model.MenuKey
import app.model2.CodeUrl
import app.util.AppUtils
import app.util.GridSpacingDecoration
import app.util.Resource
import extension.launchWhenStartedFragment
import extension.navigateSafely
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.login.LoginViewModel
import keypad.KeyAdapter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhoneLoginFragment : PhoneLoginFragmentBase() {
    override fun provideErrorViewModel(): ErrorViewModel = viewModel
    private var _binding: FragmentPhoneLoginBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel : LoginViewModel by viewModels()

    /**
     * The digits typed so far; handleKey keeps it at 11 characters or fewer.
     */
    private val inputBuilder = StringBuilder()
    // The number the code was sent to; the code screen sends it back with the code.
    private var requestedPhone = ""

    private fun handleKey(key: MenuKey) {
        when (key) {
            is MenuKey.NumberKey -> {
                // Once 11 digits are held, further number keys are ignored, but the display
                // refresh below still runs.
                if (inputBuilder.length < 11) {
                    inputBuilder.append(key.number)
                }
            }
            MenuKey.BackKey -> {
                // Back on an empty input does nothing, so deleteCharAt never gets index -1.
                if (inputBuilder.isNotEmpty()) {
                    inputBuilder.deleteCharAt(inputBuilder.length - 1)
                }
            }
            MenuKey.ConfirmKey -> {
                submitPhone(inputBuilder.toString())
            }
        }

        // refresh UI
        binding.phoneNumberText.setText(inputBuilder.toString())
        // With the number complete, focus moves to confirmButton, so a keyboard or D-pad user can
        // confirm right away.
        if(inputBuilder.length==11)
            binding.confirmButton.requestFocus()
    }

    private fun setupKeypad() {
        // The order 1–9, Back, 0, Confirm in a 3-column grid puts 0 in the middle of the bottom
        // row, between Back and Confirm, like a phone keypad.
        val keys = (1..9).map { MenuKey.NumberKey(it) } + listOf(
            MenuKey.BackKey,
            MenuKey.NumberKey(0),
            MenuKey.ConfirmKey
        )

        binding.numbersList.layoutManager = GridLayoutManager(requireContext(), 3)
        val adapter = KeyAdapter(keys) { handleKey(it) }

        binding.numbersList.addItemDecoration(GridSpacingDecoration(5, 5))
        binding.numbersList.adapter = adapter

        // Focus starts on the keypad so key navigation works without first touching the screen.
        binding.numbersList.requestFocus()
    }

    private fun setupClickListeners() {
        binding.confirmButton.setOnClickListener { submitPhone(inputBuilder.toString()) }
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
    }

    private fun submitPhone(number: String) {
        // Both checks are needed: Patterns.PHONE also accepts other lengths and separators, so a
        // 10-digit string matches the pattern but fails the length test.
        if (Patterns.PHONE.matcher(number).matches() && number.length == 11) {
            Toast.makeText(context, "لطفا منتظر بمانید", Toast.LENGTH_SHORT).show()
            requestOtp(number)
        } else {
            // An invalid number only shows a message; the typed input is kept for editing.
            Toast.makeText(context, getString(R.string.invalid_phone), Toast.LENGTH_SHORT).show()
        }
    }

    private fun requestOtp(phone: String) {
        requestedPhone = phone
        viewModel.requestOtp(phone)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhoneLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts before the keypad and listeners exist, so no result can arrive without
        // a collector.
        observeFlows()
        setupKeypad()
        setupClickListeners()
    }

    private fun observeFlows() {
        launchWhenStartedFragment {
            launch {
                viewModel.getRequestOtpResponse().collect { status ->
                    when (status) {
                        is Resource.Success -> {
                            val otp = (status.data as? CodeUrl)?.code
                            // The number the code was sent to is stored, whatever the keypad holds
                            // now.
                            viewModel.savePhone(requestedPhone)

                            navigateSafely(
                                findNavController(),
                                R.id.action_phoneFragment_to_otpFragment
                            )
                        }
                        is Resource.ResultMessage -> {
                            AppUtils.showApiError(status.code, status.message, requireActivity())
                            // Hiding the progress after an API message lets the user try again
                            // with the same input.
                            binding.loadingProgress.visibility = View.GONE
                        }
                        is Resource.ResultError -> {
                            AppUtils.handleException(status.exception, requireActivity())
                            binding.loadingProgress.visibility = View.GONE
                        }
                        is Resource.Failure -> {
                            // Failure is the one outcome here that makes the progress indicator
                            // visible.
                            binding.loadingProgress.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
