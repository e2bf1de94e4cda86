/*
 * Acts as the billing client's connection-state listener. When no connection holder is passed, one
 * is built around the same client, and @JvmOverloads gives Java callers that shorter constructor.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.yandex.metrica.impl.ob.q_2
import com.yandex.metrica.impl.ob.r_2

class BillingStateListener @JvmOverloads constructor(private val config: q_2, private val billingClient: BillingClient, private val utilsProvider: r_2, private val billingLibraryConnectionHolder: BillingConnectionHolder = BillingConnectionHolder(billingClient)) : BillingClientStateListener {

}
