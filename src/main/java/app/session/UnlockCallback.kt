package app.session

/**
 * Told about a purchase flow's result by MainActivity (purchaseCallbacks): onStart when a
 * successful result arrives, before the purchase is acknowledged, and onSuccess after. A fragment
 * that implements it gets onStart in its own lifecycle onStart, which has the same signature.
 */
interface UnlockCallback {
    fun onStart()

    fun onSuccess()

    fun onCancel() {
    }
}
