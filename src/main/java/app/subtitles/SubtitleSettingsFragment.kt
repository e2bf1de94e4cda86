/*
 * Shows a dialog where the user picks a subtitle font, size and style, and previews each choice on
 * a sample text view. setResponses must be called before the view is created, because
 * onViewCreated builds the size and style lists from those responses and the font list from
 * AppUtils. Each list marks the saved choice as selected. Clicks move that selection and update
 * the preview, and the chosen positions are kept in the default*Position fields. Saving writes the
 * font position to the activity-scoped view model, reports style and size to the host activity,
 * and then closes the dialog.
 */
package app.subtitles

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SubtitleDialogBinding
import app.model2.AuthUserResponse
import app.model2.SubtitleFontType
import app.model2.SubtitlesResponse
import app.ui.settings.NumberedAdapter
import app.ui.settings.PlainAdapter
import app.ui.settings.SettingsAdapter
import app.util.AppUtils
import app.util.TypefaceUtils
import ir.fensadex.R
import ir.fensadex.ui.exopalyer.PlaybackEventListener
import ir.fensadex.ui.exopalyer.ExoPlayerViewModel
import kotlin.math.roundToInt

class SubtitleSettingsFragment : BaseDialogFragment(), SettingsAdapter.SettingsListener, PlainAdapter.PlainListener, NumberedAdapter.NumberedListener, View.OnClickListener {


    /**
     * Font names from AppUtils.getFontNames. A position here is also a position in
     * subtitleFontList and a row in the font adapter.
     */
    private var fontList: ArrayList<String> = arrayListOf()
    private var _binding: SubtitleDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    /**
     * Scoped to the activity, so the saved default font is shared with the activity and any other
     * fragment using the same view model.
     */
    private val viewModel: ExoPlayerViewModel by viewModels({ requireActivity() })

    /**
     * Filled by setResponses. If it is still null when the view is built, the size and style
     * adapters receive a null list and show nothing.
     */
    private var subtitlesResponse: SubtitlesResponse? = null
    private var callBackSetting: PlaybackEventListener? = null
    private var userInfoResponse: AuthUserResponse? = null
    /**
     * These three positions start from the saved settings and change with each click. The save
     * button reads them as they are at that moment.
     */
    private var defaultFontPosition: Int = 0
    private var defaultSizePosition: Int = 0
    private var defaultStylePosition: Int = 0

    private val subtitlesFontAdapter = SettingsAdapter()
    private val subtitlesStyleAdapter = PlainAdapter()
    private val subtitlesFontTypeAdapter = NumberedAdapter()

    /**
     * Filled in subtitleStyle order, so a style position indexes both colour lists.
     */
    private val textBackgroundColorList: MutableList<String> = mutableListOf()
    private val textColorList: MutableList<String> = mutableListOf()
    private val subtitleFontList: ArrayList<SubtitleFontType> = arrayListOf()

    /**
     * Expects text such as "(255, 255, 0, 0.5)", with alpha as a fraction. That gives red 255,
     * green 255, blue 0 and opacity 127. Fewer than four parts throws IndexOutOfBoundsException,
     * and non-numeric parts throw NumberFormatException.
     */
    private fun parseRgbaColor(color: String): String {
        // Strips the surrounding parentheses and splits the values into a list
        val rgbaValues = color.removeSurrounding("(", ")").replace(" ", "").split(",")
        // Access the individual values: red, green, blue, and opacity
        val red = rgbaValues[0]
        val green = rgbaValues[1]
        val blue = rgbaValues[2]
        // toInt truncates, so 0.5 * 255 = 127.5 becomes 127, not 128.
        val opacity = (rgbaValues[3].toDouble() * 255).toInt()

        return AppUtils.toHexColor(opacity,red.toInt(),green.toInt(),blue.toInt())
    }

    /**
     * Rebuilds subtitleFontList from fontList. The entry at viewModel.defaultFont is marked
     * selected, and its typeface is applied to the preview.
     */
    private fun setupFontList() {
        subtitleFontList.clear()
        for (font in fontList) {
            val typeface = TypefaceUtils.loadTypeface(requireActivity(), font)
            val subtitleFont = SubtitleFontType()
            // indexOf returns the first match. If a font name appears twice, both copies compare
            // using the first position.
            if (fontList.indexOf(font) == viewModel.defaultFont){
                subtitleFont.selected = true
                defaultFontPosition = fontList.indexOf(font)
                binding.subtitleText.typeface = typeface
            }
            subtitleFont.typeFace = font
            subtitleFontList.add(subtitleFont)
        }

        // getOrNull makes an out-of-range saved font a no-op. In that case no row is selected and
        // the preview keeps the layout's typeface.
        subtitleFontList.getOrNull(viewModel.defaultFont)?.selected = true

        binding.fontTypeRecyclerView.layoutManager =
            GridLayoutManager(context, 1)
        subtitlesFontTypeAdapter.attachListener(this)
        binding.fontTypeRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.fontTypeRecyclerView.adapter = subtitlesFontTypeAdapter
        subtitlesFontTypeAdapter.submitList(subtitleFontList)
    }

    /**
     * Gives the first three size entries fixed labels. The entry whose index, as text, equals the
     * saved size is selected. For example, a saved size of "1" selects index 1 and a 14sp preview.
     */
    private fun setupSizeList() {
        subtitlesResponse?.subtitleSize?.indices?.forEach { index ->
            when (index) {
                0 -> {
                    subtitlesResponse?.subtitleSize?.get(
                        index
                    )?.name = "کوچک"
                }

                1 -> {
                    subtitlesResponse?.subtitleSize?.get(
                        index
                    )?.name = "متوسط"
                }

                2 -> {
                    subtitlesResponse?.subtitleSize?.get(
                        index
                    )?.name = "بزرگ"
                }
            }
            // A size index above 2 can still be selected here, but it leaves the preview text size
            // unchanged.
            if (userInfoResponse?.configSubtitle?.size == index.toString()) {
                subtitlesResponse?.subtitleSize?.get(index)?.selected = true
                defaultSizePosition = index
                when (index) {
                    0 -> binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    1 -> binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    2 -> binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        }

        binding.fontSizeRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        subtitlesFontAdapter.attachListener(this)
        binding.fontSizeRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.fontSizeRecyclerView.adapter = subtitlesFontAdapter
        // This adapter receives the response's own list, so the selected flags set above and in
        // onSizeClick are the items it draws.
        subtitlesFontAdapter.submitList(subtitlesResponse?.subtitleSize)
    }

    /**
     * Each style item gets its converted colours for the adapter. The same values are appended to
     * the parallel preview lists, and the saved style is applied to the preview.
     */
    private fun setupStyleList() {
        subtitlesResponse?.subtitleStyle?.indices?.forEach { index ->
            subtitlesResponse?.subtitleStyle?.get(index)?.textColor =
                subtitlesResponse?.subtitleStyle?.get(index)?.color?.let { parseRgbaColor(it) }
            // The colour lists are filled in the same order as subtitleStyle, so a style position
            // also indexes textColorList and textBackgroundColorList. A style without a colour
            // gets white text on no background.
            textColorList.add(subtitlesResponse?.subtitleStyle?.get(index)?.color?.let { parseRgbaColor(it) } ?: "#FFFFFFFF")
            subtitlesResponse?.subtitleStyle?.get(index)?.backGroundTextColor =
                subtitlesResponse?.subtitleStyle?.get(index)?.backgroundColor?.let {
                    parseRgbaColor(
                        it
                    )
                }
            textBackgroundColorList.add(
                subtitlesResponse?.subtitleStyle?.get(index)?.backgroundColor?.let { parseRgbaColor(it) } ?: "#00000000"
            )
            // The saved style is compared with the index as text. Only indices 0 to 3 change the
            // preview colours.
            if (userInfoResponse?.configSubtitle?.style == index.toString()) {
                subtitlesResponse?.subtitleStyle?.get(index)?.selected = true
                defaultStylePosition = index
                when (index) {
                    0 -> {
                        binding.subtitleText.setTextColor(Color.parseColor(textColorList[index]))
                        binding.subtitleText.setBackgroundColor(Color.parseColor(textBackgroundColorList[index]))
                    }

                    1 -> {
                        binding.subtitleText.setTextColor(Color.parseColor(textColorList[index]))
                        binding.subtitleText.setBackgroundColor(Color.parseColor(textBackgroundColorList[index]))
                    }

                    2 -> {
                        binding.subtitleText.setTextColor(Color.parseColor(textColorList[index]))
                        binding.subtitleText.setBackgroundColor(Color.parseColor(textBackgroundColorList[index]))
                    }

                    3 -> {
                        binding.subtitleText.setTextColor(Color.parseColor(textColorList[index]))
                        binding.subtitleText.setBackgroundColor(Color.parseColor(textBackgroundColorList[index]))
                    }

                }
            }
        }


        binding.typeShownRecyclerView.layoutManager =
            GridLayoutManager(context, 1)
        subtitlesStyleAdapter.attachListener(this)
        binding.typeShownRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.typeShownRecyclerView.adapter = subtitlesStyleAdapter
        // Labels are chosen by the item's id, not by its position in the list. An id outside 0 to
        // 3 keeps its existing name.
        subtitlesResponse?.subtitleStyle?.forEach {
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


        subtitlesStyleAdapter.submitList(subtitlesResponse?.subtitleStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is taken only when the host activity implements PlaybackEventListener. Otherwise,
        // saving reports nothing to it.
        if (activity is PlaybackEventListener) {
            callBackSetting = activity as PlaybackEventListener
        }
    }

    /**
     * Stores the data that setupSizeList and setupStyleList read. It must run before
     * onViewCreated, or those lists stay empty.
     */
    fun setResponses(userInfoResponse: AuthUserResponse, subtitlesResponse: SubtitlesResponse) {
        this.userInfoResponse = userInfoResponse
        this.subtitlesResponse = subtitlesResponse
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SubtitleDialogBinding.inflate(inflater, container, false)
        // Clears the dialog window's default background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    /**
     * Handles a click in the font list. It loads the clicked font into the preview, clears the
     * selected flag on every row, then sets it on the clicked row. Each change is sent to the
     * adapter as a payload.
     */
    override fun onItemClick(index: Int) {
        defaultFontPosition = index
        val selectedItem = subtitleFontList[index]
        binding.subtitleText.typeface = TypefaceUtils.loadTypeface(requireActivity(), fontList[index])
        // Reset previous selected item
        for (i in subtitleFontList.indices) {
            subtitleFontList[i].selected = false
            subtitlesFontTypeAdapter.notifyItemChanged(i, subtitleFontList[i])
        }
        // Set the clicked item as selected
        selectedItem.selected = true
        subtitlesFontTypeAdapter.notifyItemChanged(index, selectedItem)

    }

    /**
     * Applies the clicked style's colours to the preview, taken from the parallel colour lists. It
     * then moves the selected flag, notifying only the rows whose state changed.
     */
    override fun onStyleClick(index: Int) {
        defaultStylePosition = index
        when (index) {
            0 -> {
                binding.subtitleText.setTextColor(Color.parseColor(textColorList[index]))
                binding.subtitleText.setBackgroundColor(Color.parseColor(textBackgroundColorList[index]))
            }

            1 -> {
                binding.subtitleText.setTextColor(Color.parseColor(textColorList[index]))
                binding.subtitleText.setBackgroundColor(Color.parseColor(textBackgroundColorList[index]))
            }

            2 -> {
                binding.subtitleText.setTextColor(Color.parseColor(textColorList[index]))
                binding.subtitleText.setBackgroundColor(Color.parseColor(textBackgroundColorList[index]))
            }

            3 -> {
                binding.subtitleText.setTextColor(Color.parseColor(textColorList[index]))
                binding.subtitleText.setBackgroundColor(Color.parseColor(textBackgroundColorList[index]))
            }
        }

        val subtitleList = subtitlesResponse?.subtitleStyle
        if (subtitleList != null) {
            // Reset previous selected item
            subtitleList.indices.forEach { position ->
                if (subtitleList[position].selected) {
                    subtitleList[position].selected = false
                    subtitlesStyleAdapter.notifyItemChanged(position, subtitleList[position])
                }
            }
            // Set the clicked item as selected
            subtitleList[index].selected = true
            subtitlesStyleAdapter.notifyItemChanged(index, subtitleList[index])
        }
    }

    /**
     * Uses the same size mapping as setupSizeList: 0 is 12sp, 1 is 14sp and 2 is 16sp.
     */
    override fun onSizeClick(index: Int) {
        defaultSizePosition = index
        when (index) {
            0 -> binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            1 -> binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            2 -> binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        // If there is no size list, the preview still changes but no row selection is updated.
        val subtitleList = subtitlesResponse?.subtitleSize
        if (subtitleList != null) {
            // Reset previous selected item
            subtitleList.indices.forEach { position ->
                if (subtitleList[position].selected) {
                    subtitleList[position].selected = false
                    subtitlesFontAdapter.notifyItemChanged(position, subtitleList[position])
                }
            }
            // Set the clicked item as selected
            subtitleList[index].selected = true
            subtitlesFontAdapter.notifyItemChanged(index, subtitleList[index])
        }
    }

    /**
     * Handles the save button, which is registered in onViewCreated.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_save_subtitles -> {
                // The font is stored in the shared view model, while style and size go to the
                // activity callback. Without a PlaybackEventListener host, only the font choice is kept.
                viewModel.saveDefaultFont(defaultFontPosition)
                callBackSetting?.onPositionChanged(
                    defaultStylePosition,
                    defaultSizePosition
                )
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The size is set in onStart because the dialog window exists by then.
        val wind: Window? = dialog?.window
        val size = Point()

        @Suppress("DEPRECATION") val disp: Display? =
            wind?.windowManager?.defaultDisplay
        // If no display is found, size stays at 0 by 0 and the window is laid out at zero size.
        disp?.getSize(size)
        val w: Int = size.x
        val h: Int = size.y

        // Dialog takes 90% of the screen width and 85% of its height
        val width = (w * 0.9).roundToInt()
        val height = (h * 0.85).roundToInt()

        wind?.setLayout(width, height)
        wind?.setGravity(Gravity.CENTER)
    }

    /**
     * fontList must be filled before setupFontList runs, since that method walks it. The size and
     * style setups do not depend on each other.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fontList = AppUtils.getFontNames()
        setupSizeList()
        setupFontList()
        setupStyleList()

        // Only the save button is wired here. The three lists report their clicks through the
        // listeners attached in each setup method.
        binding.saveSubtitlesButton.setOnClickListener(this)
    }

}
