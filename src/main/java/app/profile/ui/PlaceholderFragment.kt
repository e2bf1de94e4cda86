/*
 * Fragment whose only behavior is inflating the contact-us layout and returning its root, with no
 * listeners or data attached.
 */
package app.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentContactUsBinding

class PlaceholderFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = FragmentContactUsBinding.inflate(inflater, container, false)
                .root
        return view
    }
}
