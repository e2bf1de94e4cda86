/*
 * Profile screen made of a header, a menu list and a child content container. Each resume checks
 * login state: a logged-in user triggers loadUserInfo and sees the menu, while a guest sees the
 * login button and placeholder content. A successful userInfo result builds the menu and fills
 * avatar, name and phone; a successful third-party login reloads user info, and its failures show
 * a toast. Menu taps either swap the fragment in container_profile or open LogoutDialog.
 */
package app.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileFragmentBinding
import app.model2.AuthUserResponse
import app.navigation.NavigationMenuCallback
import app.notifications.NotificationsFragment
import app.paymentHistory.PaymentHistoryFragment
import app.ui.profile.ProfileMenuAdapter
import app.util.AppUtils
import app.util.Resource
import com.google.android.gms.auth.api.signin.GoogleSignIn
import dagger.hilt.android.AndroidEntryPoint
import extension.launchWhenStartedFragment
import extension.replaceFragment
import ir.fensadex.R
import ir.fensadex.common.ErrorAwareFragment
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.login.LoginActivity
import ir.fensadex.ui.main.profile.ProfileViewModel
import ui.watchedhistory.WatchedHistoryFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragment : ErrorAwareFragment(){
    private var _binding: ProfileFragmentBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ProfileViewModel by viewModels()

    companion object {
        // Held in the companion, so every instance shares the last callback set, and reading it
        // before setCallback throws.
        lateinit var sharedCallback: NavigationMenuCallback
    }

    fun setCallback(callback: NavigationMenuCallback){
        sharedCallback = callback
    }

    override fun provideErrorViewModel(): ErrorViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        updateUi()
    }

    private var authUser: AuthUserResponse? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps read binding, so they rely on onCreateView having run.
        collectFlows()
        bindClicks()
    }

    private fun collectFlows() {
        launchWhenStartedFragment {
            launch {
                // The observer is tied to the view lifecycle and is dropped when the view is
                // destroyed.
                viewModel.userInfo.observe(viewLifecycleOwner) { data ->
                    if (data is Resource.Success) {
                        // Runs on every Success emission, rebuilding the adapter and resetting the
                        // content to watched history.
                        setupTabs()

                        data.data?.avatar?.let { avatar ->
                            AppUtils.loadImageNoAnimation(
                                avatar,
                                binding.ivProfile
                            )
                        }
                        data.data?.display_name?.let { name ->
                            binding.tvName.text = name
                        }
                        data.data?.mobile?.let { phone ->
                            binding.tvPhone.text = phone.replace("+98", "0")
                        }
                    } else if (data is Resource.ResultMessage) {
                    }
                }
            }
            launch {
                // collectLatest cancels handling of a previous value when a new one arrives;
                // Success calls loadUserInfo, whose result reaches the userInfo observer above.
                viewModel.thirdPartyLoginFlow.collectLatest { data ->
                    if (data is Resource.Success) {
                        viewModel.loadUserInfo()
                    } else if (data is Resource.ResultMessage) {
                        // Message and error results both end in the same toast.
                        showLoginError()
                    } else if (data is Resource.ResultError) {
                        showLoginError()
                    }
                }
            }
        }
    }

    private fun bindClicks() {
        binding.btnLogin.setOnClickListener {
            onLoginClick(it)
        }
    }

    private fun setupTabs() {
        val rcMenu = binding.rcMenu

        rcMenu.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        val adapter =
            ProfileMenuAdapter(getMenuItems()) { position ->
                if (position != 4) {
                    // rcMenu[i] indexes attached child views, so this expects every menu row to be
                    // laid out as a child.
                    for (i in 0 until getMenuItems().size) {
                        rcMenu[i].isSelected = false
                    }
                    rcMenu[position].isSelected = true
                }

                // Positions follow getMenuItems order: 0 watched, 1 notifications, 2 payment
                // history, 3 contact us, 4 exit.
                when (position) {
                    1 -> {
                        replaceContent(NotificationsFragment())
                    }
                    2 -> {
                        replaceContent(PaymentHistoryFragment())
                    }
                    3 -> {
                        replaceContent(PlaceholderFragment())
                    }
                    4 -> logout()
                    0 -> {
                        replaceContent(WatchedHistoryFragment())
                    }
                }
            }
        rcMenu.adapter = adapter

        rcMenu.requestFocus()

        // Default content matches position 0.
        replaceContent(WatchedHistoryFragment())
    }

    /**
     * Built fresh on each call; its order defines the positions handled in setupTabs.
     */
    private fun getMenuItems(): ArrayList<String> {
        return arrayListOf(
            getString(R.string.watched),
            getString(R.string.notifications),
            getString(R.string.pay_history),
            getString(R.string.contact_us),
            getString(R.string.exit_account)
        )
    }

    private fun updateUi() {
        // Checked on every resume, so returning from LoginActivity or after logout refreshes the
        // header and menu.
        if (viewModel.isLoggedIn()) {
            viewModel.loadUserInfo()

            binding.btnLogin.visibility = View.GONE
            binding.tvPhone.visibility = View.VISIBLE
            binding.rcMenu.visibility = View.VISIBLE
        } else {
            binding.btnLogin.visibility = View.VISIBLE
            binding.tvPhone.visibility = View.GONE
            binding.rcMenu.visibility = View.GONE

            binding.ivProfile.setImageResource(R.drawable.ic_user_circle)
            binding.tvName.text = getString(R.string.guest_user)

            binding.btnLogin.requestFocus()

            // Guests see the placeholder instead of menu content.
            replaceContent(PlaceholderFragment())
        }
    }

    private fun showLoginError() {
        AppUtils.showToast(
            requireContext(),
            getString(R.string.google_login_failed)
        )
    }

    private fun onLoginClick(view: View) {
        LoginActivity.start(requireContext())

        val signInClient =
            GoogleSignIn.getClient(
                requireActivity(),
                AppUtils.getGoogleSignInOptions()
            )
        // Clears any Google account cached by a client built from the app's sign-in options.
        signInClient.signOut()
    }

    private fun replaceContent(fragment: Fragment) {
        replaceFragment(requireActivity(), fragment, R.id.container_profile)
    }

    private fun logout() {
        // Any fragment already tagged logout is removed in a back-stack transaction before the new
        // dialog is shown under that tag; with no activity nothing happens.
        val ft = activity?.supportFragmentManager?.beginTransaction()
        val prev = activity?.supportFragmentManager?.findFragmentByTag("logout")
        if (prev != null) {
            ft?.remove(prev)
        }
        ft?.addToBackStack(null)?.commit()

        // Create and show the dialog.
        val newFragment = LogoutDialog()
        activity?.supportFragmentManager?.let {
            newFragment.show(
                it,
                "logout"
            )
        }
    }
}
