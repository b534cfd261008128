/*
 * Wraps a store billing client for one activity. On construction it registers the activity as a
 * purchase listener if it is one, creates the client with one-time pending purchases enabled, and
 * starts a connection whose first task leads to the product-detail queries. Other work goes
 * through runWhenConnected, which runs a task at once when isConnected is set and otherwise hands
 * it to connect. While an attempt is in progress, connect parks tasks in runnables, and
 * SetupFinishedListener drains that queue after a successful setup. Purchase updates from the
 * client are passed to every registered listener.
 */
package app.billing

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

import app.di.PurchaseInitiatedChecker
import app.task.DispatchTask
import billing.PurchaseHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.SharedFlow
import uk.syroza.ui.MainActivity
import playbilling.BillingConnection
import playbilling.BillingLogEvents
import playbilling.BillingOutcome
import playbilling.BillingOutcomes
import playbilling.PendingPurchasesOptions
import playbilling.PurchaseProductParams
import playbilling.PurchaseUpdateListener
import playbilling.StoreBillingClient
import playbilling.StoreProduct

class BillingManager(
    val activity: FragmentActivity,
    val svc: PurchaseHandler,
    val purchaseInitiatedChecker: PurchaseInitiatedChecker
) : PurchaseUpdateListener {
    /**
     * Assigned once in init. connect still checks it for null before every use.
     */
    val billingClient: StoreBillingClient?

    var isConnected: Boolean = false

    /**
     * Each onPurchasesUpdated call is forwarded to these in insertion order. Only the activity is
     * added here.
     */
    val listeners: ArrayList<PurchaseUpdateListener> = arrayListOf()
    /**
     * Tasks waiting on the current connection attempt, run first-in first-out by
     * SetupFinishedListener after a successful setup. A failed setup leaves them here.
     */
    val runnables: ArrayDeque<Runnable> = ArrayDeque()

    init {
        if (activity is PurchaseUpdateListener) {
            listeners.add(activity)
        }

        val options = PendingPurchasesOptions()
        options.oneTimeProducts = true
        options.prepaidPlans = false
        if (activity == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // The client gets this manager as its update listener, so purchase updates arrive in
        // onPurchasesUpdated below.
        billingClient = StoreBillingClient(options, activity, this)

        // A type 1 task runs no query itself. It calls runWhenConnected with a type 0 task, which
        // runs at once because a successful setup has already set isConnected.
        connect(ProductQueryTask(this, 1))
    }

    /**
     * Purchases already acknowledged go straight to the handler. The others are wrapped with code
     * 20 and run once the client is connected.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.isAcknowledged) {
            svc.handlePurchase(purchase)
        } else {
            runWhenConnected(BillingRunnable(20, purchase, this))
        }

    }

    /**
     * Only SetupFinishedListener sets isConnected. Once it is true, tasks run synchronously on the
     * calling thread.
     */
    fun runWhenConnected(task: Runnable) {
        if (this.isConnected) {
            task.run()
        } else {
            this.connect(task)
        }
    }

    /**
     * Builds a one-element params list. The one-time offer token is set first, and a first
     * subscription offer's token overwrites it. For a subscription with offers [A, B], A's token
     * is used.
     */
    fun launchPurchase(productDetails: StoreProduct) {
        val productParamsList = buildList {
            val paramsBuilder = PurchaseProductParams.Builder()
            paramsBuilder.productDetails = productDetails

            if (productDetails.oneTimePurchaseOfferDetails != null) {
                val offerToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
                if (offerToken != null) {
                    paramsBuilder.offerToken = offerToken
                }
            }

            val offers = productDetails.subscriptionOfferDetails
            if (offers != null) {
                val firstOffer = offers.firstOrNull()
                if (firstOffer != null) {
                    val token = firstOffer.offerToken
                    if (token != null) {
                        // An empty first-offer token throws instead of falling back to the
                        // one-time token.
                        if (TextUtils.isEmpty(token as CharSequence)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }

                        paramsBuilder.offerToken = token
                    }
                }
            }

            // productDetails was set from productDetails above; this throws if it is null.
            val details = paramsBuilder.productDetails as StoreProduct?
                ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            // A subscription product that ends with no offer token at all fails here, before
            // anything is launched.
            if (details.subscriptionOfferDetails != null && paramsBuilder.offerToken as String? == null) {
                throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
            }

            add(PurchaseProductParams(paramsBuilder))
        }
        runWhenConnected(BillingRunnable(19, productParamsList, this))
    }

    /**
     * The exclusive hazard clips' product, once its details have loaded.
     */
    val exclusiveClipsFlow: SharedFlow<StoreProduct>
        get() = svc.purchaseManager.exclusiveClipsFlow

    /**
     * Buys the exclusive hazard clips. Before their product details load there is nothing to buy,
     * and nothing happens. The flow opens over this manager's activity.
     */
    fun launchExclusiveClipsPurchaseFlow(activity: Activity) {
        // The store's flows replay one value, so this takes the latest loaded details. An empty
        // cache returns without launching.
        val details = svc.purchaseManager.exclusiveClipsFlow.replayCache.firstOrNull() ?: return
        launchPurchase(details)
    }

    /**
     * Asks the store again for the purchases it holds, as MainActivity does on every start; each
     * one found goes through acknowledgePurchase.
     */
    fun restorePurchases() {
        // Only a MainActivity host has the two listeners. Any other activity returns without
        // querying.
        val host = activity as? MainActivity ?: return
        // One dispatch task per product type, each with code 22. The listeners are held through
        // WeakReference, so the queued tasks do not keep them strongly reachable.
        runWhenConnected(DispatchTask(this, BillingClient.ProductType.INAPP, WeakReference(host.purchaseListener), 22))
        runWhenConnected(DispatchTask(this, BillingClient.ProductType.SUBS, WeakReference(host.subscriptionListener), 22))
    }

    fun connect(runnable: Runnable?) {
        val currentClient = billingClient
        // Failure code logged at the end.
        var code = 1

        // While a connection attempt is running, queue the task instead of reconnecting.
        if (currentClient != null && currentClient.connectionState == 1 && runnable != null) {
            runnables.addLast(runnable)
            return
        }

        // From here on, runnable is either null or the client is not in state 1.
        val billingClient = billingClient
        if (billingClient != null) {
            val listener = SetupFinishedListener(this, runnable)
            val result: BillingOutcome
            // A ready client reports ok without binding, so SetupFinishedListener runs the task
            // straight away.
            if (billingClient.isReady()) {
                Log.v("BillingClient", "Service connection is valid. No need to re-initialize.")
                billingClient.logSuccess(BillingLogEvents.success(6))
                result = BillingOutcomes.ok
            } else {
                // Reached only with a null runnable, because a non-null one was queued above.
                // connect(null) during an attempt reports alreadyConnecting with code 37.
                if (billingClient.connectionState == 1) {
                    Log.w("BillingClient", "Client is already in the process of connecting to billing service.")
                    result = BillingOutcomes.alreadyConnecting
                    code = 37
                } else if (billingClient.connectionState == 3) {
                    Log.w("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                    result = BillingOutcomes.closed
                    code = 38
                } else {
                    // The state is set to 1 before binding, so any connect call with a task made
                    // during the bind queues that task instead of binding again.
                    billingClient.connectionState = 1
                    Log.v("BillingClient", "Starting in-app billing setup.")
                    billingClient.serviceConnection = BillingConnection(billingClient, listener)
                    // The billing service is the stand-in's, in this process. After a successful
                    // bind, the outcome arrives later through the service connection, so nothing
                    // is logged or reported here.
                    if (billingClient.bindService(billingClient.serviceConnection!!)) {
                        Log.v("BillingClient", "Service was bonded successfully.")
                        return
                    }

                    Log.w("BillingClient", "Connection to Billing service is blocked.")
                    code = 39

                    // State 0 lets a later connect call try to bind again.
                    billingClient.connectionState = 0
                    Log.v("BillingClient", "Billing service unavailable on device.")
                    result = BillingOutcomes.unavailable
                }
                // code holds the value from whichever branch failed: 37, 38 or 39.
                billingClient.logFailure(BillingLogEvents.failure(code, 6, result))
            }

            // Every path that does not bind reports synchronously here. SetupFinishedListener acts
            // only on response code 0, so on failure the runnable does not run.
            listener.onBillingSetupFinished(result)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<Purchase>?) {
        for (listener in listeners) {
            listener.onPurchasesUpdated(billingResult, purchases)
        }

    }
}
