package extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

inline fun runIfConnected(context: Context, onConnected: () -> Unit, onFailure: () -> Unit) {
    // From API 23 the active network's capabilities are read; older releases fall back to
    // NetworkInfo.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities mean no active network, so onFailure runs.
        if (networkCapabilities != null) {
            when {
                // Only cellular, Wi-Fi and Ethernet transports count as connected; any other
                // transport, such as a VPN alone, goes to onFailure.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> onConnected()

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)     -> onConnected()

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> onConnected()

                else                                                                    -> onFailure()
            }
        } else {
            onFailure()
        }
    } else {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Connecting also counts as connected here, so onConnected may run before the link is usable.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
            onConnected()
        } else {
            onFailure()
        }
    }
}
