// Stand-in for Google Play Billing: the billing client (BillingClientImpl). It connects to a
// billing service inside this process and answers from LocalPlayStore: product details from the
// asset playbilling/products.json, no purchases, and purchase flows that end USER_CANCELED. Only a
// test's own call (LocalPlayStore.enqueuePurchase / addOwnedPurchase) makes a purchase exist.
// Like Play, it answers later on the main thread.
package playbilling

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class StoreBillingClient(
    val options: PendingPurchasesOptions,
    context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
) : BillingClient() {
    val context: Context = context.applicationContext ?: context

    val libraryVersion = "7.1.1"

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    @Volatile
    var connectionState = 0

    var serviceConnection: BillingConnection? = null

    /** The stand-in's store sells subscriptions. */
    val subscriptionsSupported = true

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun isReady(): Boolean = connectionState == 2 && serviceConnection != null

    fun handler(): Handler = mainHandler

    /** Binds the in-process billing service; the connection answers on the main thread. */
    fun bindService(connection: BillingConnection): Boolean {
        mainHandler.post { connection.onServiceConnected() }
        return true
    }

    fun logSuccess(event: BillingLogEvents.Event?) {
        Log.v("BillingLogger", "success: $event")
    }

    fun logFailure(event: BillingLogEvents.Event?) {
        Log.v("BillingLogger", "failure: $event")
    }

    /** The result when a call could not be scheduled. */
    fun defaultResult(): BillingResult =
        if (connectionState == 0 || connectionState == 3) BillingOutcomes.serviceDisconnected else BillingOutcomes.internalError

    /**
     * Runs a call's work on [handler]. The stand-in's store answers at once, so the timeout task is
     * never needed.
     */
    fun executeAsync(task: Runnable, timeoutMillis: Long, onTimeout: Runnable, handler: Handler): Future<*>? {
        val future = FutureTask<Unit>(task, null)
        return if (handler.post(future)) future else null
    }

    fun queryProductDetailsAsync(query: ProductQuery, callback: ProductDetailsCallback) {
        if (!isReady()) {
            val result = BillingOutcomes.serviceDisconnected
            logFailure(BillingLogEvents.failure(2, 7, result))
            mainHandler.post { callback.onProductDetailsResponse(result, ArrayList<StoreProduct>()) }
            return
        }
        mainHandler.post {
            val found = ArrayList(LocalPlayStore.productDetails(context, query.productList))
            logSuccess(BillingLogEvents.success(7))
            callback.onProductDetailsResponse(BillingOutcomes.ok, found)
        }
    }

    /**
     * Opens the purchase flow for the first product. It ends USER_CANCELED unless a test enqueued a
     * purchase of that product, which then ends OK with the new purchase.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady()) {
            val result = BillingOutcomes.serviceDisconnected
            logFailure(BillingLogEvents.failure(2, 2, result))
            mainHandler.post { purchasesUpdatedListener.onPurchasesUpdated(result, null) }
            return result
        }
        val productId = params.productDetailsParamsList.first().productDetails.productId
        mainHandler.post {
            val purchase = LocalPlayStore.takeEnqueuedPurchase(productId)
            if (purchase != null) {
                purchasesUpdatedListener.onPurchasesUpdated(BillingOutcomes.ok, listOf(purchase))
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(BillingOutcomes.userCanceled, null)
            }
        }
        return BillingOutcomes.ok
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        if (!isReady()) {
            mainHandler.post { listener.onAcknowledgePurchaseResponse(BillingOutcomes.serviceDisconnected) }
            return
        }
        mainHandler.post {
            val result = if (LocalPlayStore.acknowledge(params.purchaseToken)) BillingOutcomes.ok else BillingOutcomes.itemUnavailable
            listener.onAcknowledgePurchaseResponse(result)
        }
    }
}
