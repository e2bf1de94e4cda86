/*
 * Confirmation dialog for logging out: it inflates its binding with a transparent window
 * background, resizes the window on each resume to a share of the display, and wires both buttons
 * to onClick. Yes launches the login screen, logs out through its own fragment-scoped
 * ProfileViewModel and closes the dialog; No only closes it.
 */
package app.profile.ui

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.FragmentExitCustomProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import ir.fensadex.R
import ir.fensadex.ui.login.LoginActivity
import ir.fensadex.ui.main.profile.ProfileViewModel
import kotlin.math.roundToInt

@AndroidEntryPoint
class LogoutDialog : LogoutDialogBase(), View.OnClickListener {
    private var _binding: FragmentExitCustomProfileBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<ProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentExitCustomProfileBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Sizing runs on every resume, so it is applied again each time the dialog returns to the
        // foreground.
        val window = dialog?.window
        val size = Point()

        // Store dimensions of the screen in `size`
        val display: Display? = window?.windowManager?.defaultDisplay
        display?.getSize(size)

        // Set the width of the dialog proportional to 60% of the screen width
        val width = (size.x.toDouble() * 0.6).roundToInt()
        // Example: a 1920x1080 display gives a 1152x594 dialog.
        val height = (size.y.toDouble() * 0.55).roundToInt()
        window?.setLayout(width, height)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnYes.setOnClickListener(this)
        binding.btnNo.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if(view?.id == R.id.btn_no) {
            dismiss()
        } else if(view?.id == R.id.btn_yes) {
            // If the fragment has no context, the login screen is not started but logout still
            // runs.
            context?.let { LoginActivity.start(it) }
            viewModel.logout()

            dismiss()
        }
    }
}
