/*
 * Lets the user pick a subtitle size and a subtitle colour style, shows the choice on a preview
 * text, and saves the chosen pair through SettingViewModel. When the view resumes and the profile
 * is ready, user info is requested. A successful user-info result requests the subtitle options,
 * and a successful options result fills both horizontal lists. Taps on list items change the
 * preview and the two positions that the save button sends. A successful save shows a toast.
 */
package subtitle.style

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubtitleStyleFragmentBinding
import app.model2.AuthUserResponse
import app.model2.SubtitlesResponse
import app.ui.settings.PlainAdapter
import app.ui.settings.SettingsAdapter
import app.util.AppUtils
import app.util.GridSpacingDecoration
import app.util.Resource
import app.request.SubtitleConfig
import app.request.UpdateSubtitleRequest
import extension.launchWhenStartedFragment
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.main.setting.SettingViewModel
import ir.veltebex.remote.utils.GsonUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Gets tap callbacks from both adapters and from the save button, so a single instance is the
 * listener for all three.
 */
class SubtitleStyleFragment : InjectableFragment(), SettingsAdapter.SettingsListener,
    PlainAdapter.PlainListener, View.OnClickListener {
    /**
     * This is set in onCreateView and cleared in onDestroyView; getBinding throws outside that
     * window.
     */
    private var _binding: SubtitleStyleFragmentBinding? = null
    private val viewModel by viewModels<SettingViewModel>()
    private val subtitlesFontAdapter = SettingsAdapter()
    private val subtitlesStyleAdapter = PlainAdapter()
    /**
     * This is the same object whose lists were submitted to the adapters, so the click handlers
     * flip selected flags on the rows being shown.
     */
    private var subtitlesResponse: SubtitlesResponse? = null
    /**
     * This is read only while building the lists, to preselect the saved size and style.
     */
    private var userInfoResponse: AuthUserResponse? = null

    // Default configuration values
    private var defaultSizePosition: Int = 0
    /**
     * Both positions stay 0 unless a saved value matches or the user taps an item, so saving
     * without either sends "0" and "0".
     */
    private var defaultStylePosition: Int = 0


    override fun provideErrorViewModel(): ErrorViewModel = getSettingViewModel()

    private fun getBinding() = _binding!!
    private fun getSettingViewModel() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SubtitleStyleFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * These hold one colour string per style, in list order, and are rebuilt on each
     * setupStyleOptions call; the preview code indexes them by position.
     */
    private val textColorList = ArrayList<String>()
    private val textBackgroundColorList = ArrayList<String>()


    // Converts "(r, g, b, a)" with a in 0..1 into a hex color string
    private fun parseRgbaColor(color: String): String {
        // For example, "(255, 255, 0, 0.5)" becomes ["255","255","0","0.5"]. Input with fewer than
        // four parts throws when it is indexed.
        val list =
            color.removeSurrounding("(", ")").replace(" ", "").split(",")

        // The fraction is scaled to 0..255 and truncated, so 0.5 gives 127 and 1 gives 255.
        val alpha = (list[3].toDouble() * 255).toInt()
        return AppUtils.toHexColor(
            alpha, list[0].toInt(), list[1].toInt(), list[2].toInt()
        )
    }


    /**
     * Fixed labels are set on the first three size entries by index. The entry whose index equals
     * the saved size string is marked selected, and the preview is sized to match.
     */
    private fun setupFontOptions(subtitlesResponse: SubtitlesResponse) {
        subtitlesResponse.subtitleSize?.let {
            for (i in it.indices) {
                when (i) {
                    0 -> {
                        it[i].name = "کوچک"
                    }
                    1 -> {
                        it[i].name = "متوسط"
                    }
                    2 -> {
                        it[i].name = "بزرگ"
                    }
                }
                // If user info has not arrived, nothing is selected and the preview keeps its
                // current size.
                if (userInfoResponse?.configSubtitle?.size == i.toString()) {
                    it[i].selected = true
                    defaultSizePosition = i
                    when (i) {
                        0 -> {
                            getBinding().subtitleText.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, 12f
                            )
                        }
                        1 -> {
                            getBinding().subtitleText.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, 14f
                            )
                        }
                        2 -> {
                            getBinding().subtitleText.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, 16f
                            )
                        }
                    }

                }
            }
        }

        val fontSizeLayoutManager = LinearLayoutManager(requireActivity())
        fontSizeLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        with(getBinding()) {
            subtitlesFontAdapter.attachListener(this@SubtitleStyleFragment)
            fontSizeRecyclerView.layoutManager = fontSizeLayoutManager
            fontSizeRecyclerView.itemAnimator = DefaultItemAnimator()
            fontSizeRecyclerView.adapter = subtitlesFontAdapter
            // The same list object is submitted again on each emission, and its items carry the
            // selected flags set above.
            subtitlesFontAdapter.submitList(subtitlesResponse.subtitleSize)
            // The view is reused across emissions, so the guard keeps spacing from being added
            // again each time.
            if (fontSizeRecyclerView.itemDecorationCount == 0) {
                fontSizeRecyclerView.addItemDecoration(GridSpacingDecoration(30, 0))
            }
        }
    }

    private fun setupStyleOptions(response: SubtitlesResponse) {
        // The lists are cleared first so that a repeat emission does not append a second set and
        // shift the indices.
        textColorList.clear()
        textBackgroundColorList.clear()
        response.subtitleStyle?.let {
            for (i in it.indices) {
                val color = it[i].color
                // Each style's text and background strings are converted into fields on the item
                // itself, which the style adapter can use to draw its rows.
                it[i].textColor = if (color != null) parseRgbaColor(color) else null
                textColorList.add(it[i].textColor ?: "#FFFFFFFF")
                val background = it[i].backgroundColor
                it[i].backGroundTextColor =
                    if (background != null) parseRgbaColor(background) else null
                textBackgroundColorList.add(it[i].backGroundTextColor ?: "#00000000")
                // The saved style is matched by list index as a string, so "2" selects the third
                // entry; the preview colours come from textColorList and textBackgroundColorList,
                // which hold one entry per style, white text on no background where one is missing.
                if (userInfoResponse?.configSubtitle?.style == i.toString()) {
                    it[i].selected = true
                    defaultStylePosition = i
                    // Only the first four positions recolour the preview; a saved style beyond 3
                    // is still marked selected.
                    if (i in 0..3) {
                        getBinding().subtitleText.setTextColor(Color.parseColor(textColorList[i]))
                        getBinding().subtitleText.setBackgroundColor(
                            Color.parseColor(
                                textBackgroundColorList[i]
                            )
                        )
                    }
                }
            }
        }
        with(getBinding()) {
            typeShownRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            subtitlesStyleAdapter.attachListener(this@SubtitleStyleFragment)
            typeShownRecyclerView.itemAnimator = DefaultItemAnimator()
            typeShownRecyclerView.adapter = subtitlesStyleAdapter
            if (typeShownRecyclerView.itemDecorationCount == 0) {
                typeShownRecyclerView.addItemDecoration(GridSpacingDecoration(30, 0))
            }

            // Names are chosen by the item's id, not by its position, while colours and selection
            // use the position.
            response.subtitleStyle?.forEach {
                when (it.id) {
                    0 -> {
                        it.name = getString(R.string.subtitle_yellow)
                    }
                    1 -> {
                        it.name = getString(R.string.subtitle_white)
                    }
                    2 -> {
                        it.name = getString(R.string.subtitle_white_black_border)
                    }
                    3 -> {
                        it.name = getString(R.string.subtitle_black_white_border)
                    }
                }
            }
            subtitlesStyleAdapter.submitList(response.subtitleStyle)
        }
    }

    private fun setupOptions(subtitlesResponse: SubtitlesResponse) {
        setupFontOptions(subtitlesResponse)
        setupStyleOptions(subtitlesResponse)
    }

    /**
     * The position must be a valid index into subtitleStyle, because it is used directly on that
     * list. A position outside 0..3 leaves the preview colours unchanged.
     */
    override fun onStyleClick(position: Int) {
        defaultStylePosition = position
        if (position in 0..3) {
            getBinding().subtitleText.setTextColor(Color.parseColor(textColorList[position]))
            getBinding().subtitleText.setBackgroundColor(Color.parseColor(textBackgroundColorList[position]))
        }
        // The selection is made exclusive by clearing every flag and then setting the tapped one.
        this.subtitlesResponse?.subtitleStyle?.let {
            for (i in it.indices) {
                it[i].selected = false
            }
            it[position].selected = true
        }
        // Items were changed in place, so a full redraw is requested rather than a new list being
        // submitted.
        subtitlesStyleAdapter.notifyDataSetChanged()
    }

    /**
     * Sizes follow the same mapping as in setupFontOptions: 0 gives 12sp, 1 gives 14sp and 2 gives
     * 16sp; any other position keeps the current size.
     */
    override fun onSizeClick(position: Int) {
        defaultSizePosition = position
        when (position) {
            0 ->
                getBinding().subtitleText
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            1 ->
                getBinding().subtitleText
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            2 ->
                getBinding().subtitleText
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        // The position must be a valid index into subtitleSize. The flags are reset so that only
        // the tapped entry is selected.
        this.subtitlesResponse?.subtitleSize?.let {
            for (i in it.indices) {
                it[i].selected = false
            }
            it[position].selected = true
        }
        subtitlesFontAdapter.notifyDataSetChanged()
    }

    override fun onClick(view: View?) {
        // Only a view with this id triggers a save; other views passed here do nothing.
        if (view?.id == R.id.btn_save_subtitles) {
            saveSubtitleSettings()
        }
    }

    private fun onHelpClick(v: View) {
         // The help button sends the user to the login screen through AppUtils.
         AppUtils.openLoginActivity(requireContext())
    }

    private fun saveSubtitleSettings() {
        // The result of this JSON conversion is not stored or sent.
        GsonUtils.toJson(
            UpdateSubtitleRequest(
                SubtitleConfig(
                    configSize = defaultSizePosition.toString(),
                    configStyle = defaultStylePosition.toString(),
                )
            )
        )
        // The arguments are the style first and then the size, each as the list position in text
        // form.
        getSettingViewModel().updateSubtitleConfig(
            defaultStylePosition.toString(),
            defaultSizePosition.toString()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment does not keep the destroyed view; later
        // getBinding calls throw.
        _binding = null
    }

    /**
     * Shows the login layout when the profile isn't ready; otherwise requests the user info
     * and hides the login layout.
     */
    private fun updateContentVisibility() {
        // This runs on every resume, so returning from login with a ready profile hides the login
        // layout and requests user info again.
        if (!getSettingViewModel().isProfileReady()) {
            getBinding().loginLayout.visibility = View.VISIBLE
            getBinding().loginButton.requestFocus()
        } else {
            dismissLoading()
            getBinding().loginLayout.visibility = View.GONE
        }

    }


    override fun onResume() {
        super.onResume()
        updateContentVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().saveSubtitlesButton.setOnClickListener(this)
        collectFlows()
        getBinding().loginButton.setOnClickListener { onHelpClick(it) }
    }

    private fun collectFlows() {
        // The three collectors run side by side. With collectLatest, a new emission cancels the
        // handling of the previous one on the same flow.
        launchWhenStartedFragment {
            launch {
                getSettingViewModel().userInfoFlow.collectLatest { result ->
                    when (result) {
                        is Resource.Success -> {
                            result.data?.let {
                                userInfoResponse = it
                                // User info is stored before the subtitle options are requested,
                                // so the selection matching in setupOptions sees the saved config.
                                fetchUserInfo()
                            }
                        }

                        is Resource.Failure -> {
                        }
                    }
                }
            }
            launch {
                getSettingViewModel().subtitleUpdateFlow.collectLatest { result ->
                    if (result is Resource.Success) {
                        // Only a success triggers the toast; failure and other results are ignored
                        // here.
                        AppUtils.showToast(
                            requireActivity(),
                            getString(R.string.update_subtitle_success)
                        )
                    }
                }
            }
            launch {
                getSettingViewModel().subtitleFlow.collectLatest { result ->
                    when (result) {
                        is Resource.Success -> {
                            result.data?.let {
                                subtitlesResponse = it
                                // Each emission rebuilds both lists and refills the colour
                                // lists; item decorations are added only once per view.
                                setupOptions(it)
                            }
                        }

                        is Resource.Failure -> {
                        }
                    }
                }
            }
        }
    }


    /**
     * This is called only after user info arrives, and it starts the request whose result reaches
     * subtitleFlow.
     */
    private fun fetchUserInfo() {
        // Trigger the function in the ViewModel to fetch the subtitle options
        getSettingViewModel().getSubtitles()
    }


    /**
     * This is called from updateContentVisibility when the profile is ready; its result reaches
     * userInfoFlow.
     */
    private fun dismissLoading() {
        // Trigger the function in the ViewModel to fetch user info
        getSettingViewModel().getUserInfo()
    }
}
