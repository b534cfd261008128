/*
 * Moves the paywall's offer type into and out of a Bundle as a Serializable under offerType, with
 * NORMAL when the key is absent.
 */
package uk.syroza.ui.paywall

import android.os.Bundle
import androidx.navigation.NavArgs
import uk.syroza.ui.paywall.PaywallDialogFragment.SubscriptionOfferType

/**
 * The paywall's navigation argument: which offer it shows. Destinations leave it at NORMAL unless
 * they set "offerType".
 */
data class PaywallDialogFragmentArgs(
    val offerType: SubscriptionOfferType = SubscriptionOfferType.NORMAL
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("offerType", offerType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallDialogFragmentArgs {
            // The class loader lets the Bundle find SubscriptionOfferType when it unparcels the
            // Serializable.
            bundle.setClassLoader(PaywallDialogFragmentArgs::class.java.classLoader)
            // A missing key gives NORMAL, a key present with a null value throws, and a value of
            // another type fails the cast.
            val offerType = if (bundle.containsKey("offerType")) {
                bundle.get("offerType") as SubscriptionOfferType?
                    ?: throw IllegalArgumentException("Argument \"offerType\" is marked as non-null but was passed a null value.")
            } else {
                SubscriptionOfferType.NORMAL
            }
            return PaywallDialogFragmentArgs(offerType)
        }
    }
}
