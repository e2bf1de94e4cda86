/*
 * Inflates the settings layout and makes its subtitle entry swap SubtitleStyleFragment in through
 * a fragment transaction that is recorded on the back stack.
 */
package ir.fensadex.ui.main.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.SettingMainFragmentBinding
import subtitle.style.SubtitleStyleFragment

/**
 * The settings page of the main screen: its subtitle entry opens the subtitle style settings in
 * the same container, Back returning here.
 */
class SettingMainFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SettingMainFragmentBinding.inflate(inflater, container, false)
        binding.subtitleSetting.setOnClickListener {
            // id is the container this fragment was added to, so the new fragment takes its place
            // there; addToBackStack(null) records the swap without a name.
            parentFragmentManager.beginTransaction()
                .replace(id, SubtitleStyleFragment())
                .addToBackStack(null)
                .commit()
        }
        return binding.root
    }
}
