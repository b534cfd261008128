/*
 * Fills the paywall's price views for one offer type, comparing the offer against the normal
 * product stored in productDetails. NORMAL shows one price. DISCOUNT and TRIAL read the pricing
 * phases of the first offer of the first product in the matching view-model list, treating phase 0
 * as the offer price and phase 1 as the regular price. When phase 1 is absent, a single normal
 * price is shown for that product. A discount with both phases also shows a countdown ending seven
 * days after the first launch.
 */
package uk.syroza.ui.paywall

import com.android.billingclient.api.ProductDetails
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch
import uk.syroza.ui.paywall.PaywallDialogFragment.SubscriptionOfferType

internal fun PaywallDialogFragment.applySubscriptionOffer(details: ProductDetails?, type: SubscriptionOfferType) {
    offerDetails = details

    val originalPrice = formatPrice(productDetails, SubscriptionOfferType.NORMAL)
    val offerPrice = formatPrice(offerDetails, type)
    binding.price.text = offerPrice

    when (type) {
        SubscriptionOfferType.NORMAL -> {
            showSingleOffer(offerPrice)
        }

        SubscriptionOfferType.DISCOUNT -> {
            val phases = viewModel.discountDetails.value
                .getOrNull(0)
                ?.subscriptionOfferDetails
                ?.getOrNull(0)
                ?.pricingPhases
                ?.pricingPhaseList
            val customPrice = phases?.getOrNull(0)
            val standardPrice = phases?.getOrNull(1)
            if (standardPrice == null) {
                val single = formatPrice(viewModel.discountDetails.value.getOrNull(0), SubscriptionOfferType.NORMAL)
                showSingleOffer(single)
            } else {
                showOffer(offerPrice, originalPrice, customPrice, standardPrice)

                binding.containerOfferTimer.isVisible = true
                // Throws ClassCastException if the stored launch value is not a Number; the value
                // is read as epoch milliseconds.
                val launchTimestamp = (firstLaunchDate.get() as Number).toLong()
                val launchDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(launchTimestamp), ZoneId.systemDefault())
                // Example: a first launch at 09:30 local time on day 1 ends the offer at 09:30 on
                // day 8.
                val offerEndDate = launchDate.plusDays(7)
                lifecycleScope.launch {
                    setupOfferTimer(offerEndDate)
                }
            }
        }

        SubscriptionOfferType.TRIAL -> {
            val phases = viewModel.trialDetails.value
                .getOrNull(0)
                ?.subscriptionOfferDetails
                ?.getOrNull(0)
                ?.pricingPhases
                ?.pricingPhaseList
            val trialPrice = phases?.getOrNull(0)
            val standardPrice = phases?.getOrNull(1)
            if (standardPrice == null) {
                val single = formatPrice(viewModel.trialDetails.value.getOrNull(0), SubscriptionOfferType.NORMAL)
                showSingleOffer(single)
            }
            showOffer(offerPrice, originalPrice, trialPrice, standardPrice)
        }
    }
}
