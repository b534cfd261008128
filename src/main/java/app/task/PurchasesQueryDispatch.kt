package app.task

import android.text.TextUtils
import android.util.Log

import app.billing.BillingManager

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import java.lang.ref.WeakReference

import playbilling.BillingLogEvents
import playbilling.BillingOutcomes
import playbilling.PurchasesRunnable
import playbilling.TimeoutTask

/**
 * The app part of the R8-merged DispatchTask (DispatchTask.kt, which stays out of the build with
 * its library kinds): kind 22, the billing purchase query MainActivity queues on every start.
 * first is the BillingManager, second the product type, third a WeakReference to the listener; a
 * value of the wrong type throws ClassCastException when run() executes, not when the task is
 * built.
 */
class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        val manager = first as BillingManager
        val check = second as String?
        val listener = third as WeakReference<*>
        val clientResult: BillingResult?
        val client = manager.billingClient
        if (client != null) {
            // readiness is checked before the feature check. A client that is not ready
            // sets clientResult to serviceDisconnected and logs it, failure or success,
            // depending on its code.
            if (!client.isReady()) {
                clientResult = BillingOutcomes.serviceDisconnected
                if (clientResult.responseCode != 0) {
                    client.logFailure(BillingLogEvents.failure(2, 5, clientResult))
                } else {
                    client.logSuccess(BillingLogEvents.success(5))
                }
            } else {
                // Only a zero response code from this check (subscriptions supported) lets the
                // purchase query below run.
                clientResult = if (client.subscriptionsSupported) {
                    BillingOutcomes.featureSupported
                } else {
                    BillingOutcomes.featureNotSupported
                }
                if (clientResult.responseCode != 0) {
                    client.logFailure(BillingLogEvents.failure(9, 5, clientResult))
                } else {
                    client.logSuccess(BillingLogEvents.success(5))
                }
            }
        } else {
            // With no client there is no result. The listener then receives nothing at
            // all, neither a result nor an error.
            clientResult = null
        }
        if (clientResult != null && clientResult.responseCode == 0) {
            // The client is read and null-checked again before the query.
            val purchaseManagerRef = manager.billingClient
            if (purchaseManagerRef != null) {
                // A null product type throws. An empty one instead goes to the listener as
                // invalidProductType with reason 50.
                if (check == null) {
                    throw IllegalArgumentException("Product type must be set")
                }
                val forwardingStrategy = ResultCallback(listener)
                if (!purchaseManagerRef.isReady()) {
                    val result = BillingOutcomes.serviceDisconnected
                    purchaseManagerRef.logFailure(BillingLogEvents.failure(2, 9, result))
                    // On every error path the listener receives the failing result
                    // together with an empty list.
                    forwardingStrategy.onQueryPurchasesResponse(result, emptyList())
                } else {
                    val result: BillingResult
                    val reason: Int
                    if (TextUtils.isEmpty(check)) {
                        Log.w("BillingClient", "Please provide a valid product type.")
                        result = BillingOutcomes.invalidProductType
                        reason = 50
                    } else {
                        // The query runs on the client's executor with a 30000 ms limit,
                        // and TimeoutTask answers if that limit passes. A non-null return
                        // means it was scheduled and one of those two will deliver, so
                        // this branch returns to avoid a second delivery.
                        if (purchaseManagerRef.executeAsync(
                                PurchasesRunnable(purchaseManagerRef, check, forwardingStrategy, 1),
                                30000L,
                                TimeoutTask(purchaseManagerRef, forwardingStrategy, 8),
                                purchaseManagerRef.handler()
                            ) != null
                        ) {
                            return
                        }
                        // Scheduling failed, so the client's default result is delivered
                        // with reason 25.
                        result = purchaseManagerRef.defaultResult()
                        reason = 25
                    }
                    purchaseManagerRef.logFailure(BillingLogEvents.failure(reason, 9, result))
                    forwardingStrategy.onQueryPurchasesResponse(result, emptyList())
                }
            }
        }
    }
}

/**
 * Passes a purchase query's answer to the listener, if the weak reference still holds it.
 */
private class ResultCallback(val listener: WeakReference<*>) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        (listener.get() as PurchasesResponseListener?)?.onQueryPurchasesResponse(billingResult, purchases)
    }
}
