package app.billing

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils

import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.internal.play_billing.h_2

import app.di.PurchaseInitiatedChecker
import billing.PurchaseHandler
import scatter.BillingRunnable
import ui.HostActivity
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
    val activity: HostActivity,
    val svc: PurchaseHandler,
    val purchaseInitiatedChecker: PurchaseInitiatedChecker
) : PurchaseUpdateListener {
    /**
     * Always assigned in init, which throws before this if activity is null.
     */
    val billingClient: StoreBillingClient?

    var isConnected: Boolean = false

    val listeners: ArrayList<PurchaseUpdateListener> = arrayListOf()
    val runnables: ArrayDeque<Runnable> = ArrayDeque()

    init {
        // An activity that listens for purchase updates gets them through onPurchasesUpdated
        // below.
        if (activity is PurchaseUpdateListener) {
            listeners.add(activity)
        }

        val options = PendingPurchasesOptions()
        options.oneTimeProducts = true
        options.prepaidPlans = false
        if (activity == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        billingClient = StoreBillingClient(options, activity, this)

        // Task type 1 re-posts a type-0 query through runWhenConnected, so products are fetched
        // once connected.
        connect(ProductQueryTask(this, 1))
    }

    fun acknowledgePurchase(purchase: Purchase) {
        // A purchase without an "acknowledged" field counts as acknowledged and goes straight to
        // svc; others are sent through BillingRunnable once connected.
        if (purchase.c.optBoolean("acknowledged", true)) {
            svc.handlePurchase(purchase)
        } else {
            runWhenConnected(BillingRunnable(20, purchase, this))
        }

    }

    /**
     * Runs the task at once when connected; otherwise connect runs it after setup or queues it
     * behind an attempt in progress.
     */
    fun runWhenConnected(task: Runnable) {
        if (this.isConnected) {
            task.run()
        } else {
            this.connect(task)
        }
    }

    fun launchPurchase(productDetails: StoreProduct) {
        val productParamsList = buildList {
            val paramsBuilder = i1_2(null as Any?)
            paramsBuilder.e = productDetails

            // A one-time offer token is set first; a subscription's first offer token overwrites
            // it.
            if (productDetails.oneTimeOffer() != null) {
                val offerToken = productDetails.oneTimeOffer()!!.offerToken
                if (offerToken != null) {
                    paramsBuilder.i = offerToken
                }
            }

            val offers = productDetails.subscriptionOffers
            if (offers != null) {
                val firstOffer = offers.firstOrNull()
                if (firstOffer != null) {
                    val token = firstOffer.offerToken
                    if (token != null) {
                        // A present but empty token throws rather than being sent.
                        if (TextUtils.isEmpty(token as CharSequence)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }

                        paramsBuilder.i = token
                    }
                }
            }

            // e was set from productDetails above; this throws if it is null.
            val details = paramsBuilder.e as StoreProduct?
                ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            // Subscriptions must carry an offer token, so a subscription with no usable offer
            // throws here.
            if (details.subscriptionOffers != null && paramsBuilder.i as String? == null) {
                throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
            }

            add(PurchaseProductParams(paramsBuilder))
        }
        // The purchase flow always gets a one-item list.
        runWhenConnected(BillingRunnable(19, productParamsList, this))
    }

    fun connect(runnable: Runnable?) {
        val currentClient = billingClient
        // Failure code logged at the end; stays 1 when the resolved service has no ServiceInfo.
        var code = 1

        // While a connection attempt is running, queue the task instead of reconnecting.
        if (currentClient != null && currentClient.connectionState == 1 && runnable != null) {
            runnables.addLast(runnable)
            return
        }

        val billingClient = billingClient
        if (billingClient != null) {
            val listener = SetupFinishedListener(this, runnable)
            val result: BillingOutcome
            // An already-ready client reports OK synchronously, so the listener runs the task at
            // once.
            if (billingClient.isReady()) {
                h_2.e("BillingClient", "Service connection is valid. No need to re-initialize.")
                billingClient.logSuccess(BillingLogEvents.success(6))
                result = BillingOutcomes.ok
            } else {
                if (billingClient.connectionState == 1) {
                    h_2.f("BillingClient", "Client is already in the process of connecting to billing service.")
                    result = BillingOutcomes.alreadyConnecting
                    code = 37
                } else if (billingClient.connectionState == 3) {
                    h_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                    result = BillingOutcomes.closed
                    code = 38
                } else {
                    // Marked connecting before binding, so connect calls made meanwhile queue
                    // their tasks.
                    billingClient.connectionState = 1
                    h_2.e("BillingClient", "Starting in-app billing setup.")
                    billingClient.serviceConnection = BillingConnection(billingClient, listener)
                    val intent = Intent("TryRoom")
                    // Only services inside the Play Store package are resolved.
                    intent.setPackage("com.android.vending")
                    val resolveInfos: List<ResolveInfo>? =
                        billingClient.context.getPackageManager().queryIntentServices(intent, 0)
                    if (resolveInfos != null && !resolveInfos.isEmpty()) {
                        val resolveInfo: ResolveInfo = resolveInfos[0]
                        val serviceInfo: ServiceInfo? = resolveInfo.serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val className = serviceInfo.name
                            // The first match is used and must belong to the Play Store package
                            // with a class name.
                            if ("com.android.vending" == packageName && className != null) {
                                val component = ComponentName(packageName, className)
                                val newIntent = Intent(intent)
                                newIntent.setComponent(component)
                                newIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion)
                                // After a successful bind, the outcome arrives later through the
                                // service connection, so nothing is logged or reported here.
                                if (billingClient.context.bindService(newIntent, billingClient.serviceConnection, 1)) {
                                    h_2.e("BillingClient", "Service was bonded successfully.")
                                    return
                                }

                                h_2.f("BillingClient", "Connection to Billing service is blocked.")
                                code = 39
                            } else {
                                h_2.f("BillingClient", "The device doesn't have valid Play Store.")
                                code = 40
                            }
                        }
                    } else {
                        code = 41
                    }

                    // Reset to disconnected so a later connect can retry.
                    billingClient.connectionState = 0
                    h_2.e("BillingClient", "Billing service unavailable on device.")
                    result = BillingOutcomes.unavailable
                }
                billingClient.logFailure(BillingLogEvents.failure(code, 6, result))
            }

            // Every path except a successful bind reports its outcome synchronously.
            listener.onBillingSetupFinished(result)
        }
    }

    /**
     * Forwards every update to each registered listener in order.
     */
    override fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<*>?) {
        for (listener in listeners) {
            listener.onPurchasesUpdated(billingResult, purchases)
        }

    }
}
