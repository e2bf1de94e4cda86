package extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

inline fun Context.runIfConnected(task: () -> Unit, noNetwork: () -> Unit) {
    // From API 23 the active network's capabilities are read; older releases fall back to
    // NetworkInfo.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities mean no active network, so noNetwork runs.
        if (networkCapabilities != null) {
            when {
                // Only cellular, Wi-Fi and Ethernet transports count as connected; any other
                // transport, such as a VPN alone, goes to noNetwork.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> task()

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)     -> task()

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> task()

                else                                                                    -> noNetwork()
            }
        } else {
            noNetwork()
        }
    } else {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Connecting also counts as connected here, so task may run before the link is usable.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
            task()
        } else {
            noNetwork()
        }
    }
}
