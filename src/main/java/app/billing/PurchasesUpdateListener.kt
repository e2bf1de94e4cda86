package app.billing

import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * This listener has no body, so purchase updates reach it and nothing is done with them.
 */
class PurchasesUpdateListener : PurchasesUpdatedListener
