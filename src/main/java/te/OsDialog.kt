/*
 * A dialog whose whole content is the alert_vpn layout.
 */
package te

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ir.fensadex.R

/**
 * Shown on the home page when the server reports the platform "OS" (a connection from outside
 * the country): asks the user to turn the VPN off (layout alert_vpn).
 */
class OsDialog(private val hostContext: Context? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Given a host context, inflates through it, so the layout's theme and resources come from
        // that context; otherwise it uses the inflater the system passes in.
        val hostInflater = hostContext?.let { LayoutInflater.from(it) } ?: inflater
        return hostInflater.inflate(R.layout.alert_vpn, container, false)
    }
}
