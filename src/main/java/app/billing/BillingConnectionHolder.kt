/*
 * Keeps a billing client, a handler bound to the main looper by default, and an insertion-ordered
 * listener set.
 */
package app.billing

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient

class BillingConnectionHolder(
    private val billingClient: BillingClient,
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
) {
    private val listeners: MutableSet<Any> = LinkedHashSet()
}
