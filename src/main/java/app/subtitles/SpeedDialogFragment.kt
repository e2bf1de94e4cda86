/*
 * Lets the user pick a playback speed from a fixed vertical list and hands the choice to the host
 * context, if that context implements SpeedSelectListener. The value passed to
 * setSelectedSpeedPosition is given to the adapter when the view is created. Because of that, the
 * position must be set before the dialog is shown for the adapter to receive it. Choosing an item
 * notifies the listener first and then dismisses the dialog.
 */
package app.subtitles

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SpeedDialogBinding
import app.player.lists.SpeedAdapter

class SpeedDialogFragment : DialogFragment() {
    private val speedList = ArrayList<String>()
    private var _binding: SpeedDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays null when the host context does not implement the listener; a pick then only closes
     * the dialog.
     */
    private var speedCallBack: SpeedSelectListener? = null
    /**
     * Index into speedList; 0 unless set beforehand.
     */
    private var selectedSpeedPosition = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SpeedSelectListener) {
            speedCallBack = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SpeedDialogBinding.inflate(inflater, container, false)
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Speeds are kept as text, and the position sent back is the index in this order; for
        // example, picking "1.5" reports position 4.
        speedList.add("0.5")
        speedList.add("0.75")
        speedList.add("1")
        speedList.add("1.25")
        speedList.add("1.5")
        speedList.add("1.75")
        speedList.add("2")
        binding.speedRecyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )

        // selectedSpeedPosition is read only here, so setting it later does not change the
        // adapter.
        val adapter = SpeedAdapter(
            speedList,
            selectedSpeedPosition,
            { speed, position ->
                speedCallBack?.onSpeedSelected(speed, position)
                val dialog = getDialog()
                dialog?.let { d ->
                    d.dismiss()
                }
            }
        )
        binding.speedRecyclerView.adapter = adapter

        binding.speedRecyclerView.requestFocus()
    }

    /**
     * Call this before the view is created, because onViewCreated reads it only once.
     */
    fun setSelectedSpeedPosition(position: Int) {
        selectedSpeedPosition = position
    }
}
