package uk.syroza.ui.paywall

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import app.base.BaseDialogFragment
import app.billing.BillingManager
import app.billing.PremiumProductStore
import app.delegate.viewbinding.viewBindingOf
import app.session.UnlockCallback
import com.android.billingclient.api.ProductDetails
import com.fredporciuncula.flow.preferences.Preference
import java.time.Period
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.syroza.R
import uk.syroza.contentstack.ContentStackManager
import uk.syroza.ui.MainActivity

/**
 * The subscription paywall, opened from every locked path. It shows one offer (the "offerType"
 * argument, NORMAL unless the destination sets it) with prices from the product details, buys
 * that offer's product, restores purchases, and closes when a purchase succeeds.
 */
class PaywallDialogFragment : BaseDialogFragment(R.layout.fragment_dialog_paywall, 0), UnlockCallback {

    enum class SubscriptionOfferType {
        NORMAL,
        DISCOUNT,
        TRIAL,
    }

    internal val binding by viewBindingOf(PaywallBindingFactory)

    private val args by NavArgsLazy(PaywallDialogFragmentArgs::class, PaywallDialogFragmentNavArgs(this))

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var purchaseManager: PremiumProductStore

    @Inject
    lateinit var contentStackManager: ContentStackManager

    @Inject
    lateinit var firstLaunchDate: Preference<Long>

    internal val viewModel: PaywallViewModel by viewModels { PaywallViewModel.factory(purchaseManager) }

    /** The regular subscription (sub_dt_full_kit); it gives the original price. */
    internal var productDetails: ProductDetails? = null

    /** The product of the offer on show; it gives the offer price and is the one bought. */
    internal var offerDetails: ProductDetails? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? MainActivity)?.purchaseCallbacks?.add(this)
    }

    override fun onDetach() {
        (activity as? MainActivity)?.purchaseCallbacks?.remove(this)
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Full screen: the layout draws its own background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.ctaButton.setOnClickListener {
            // Until the product details load there is nothing to buy.
            (offerDetails ?: productDetails)?.let { billingManager.launchPurchase(it) }
        }
        binding.restore.setOnClickListener { billingManager.restorePurchases() }

        lifecycleScope.launch { collectSubscriptionLifecycle() }
        lifecycleScope.launch { collectSubscriptionOfferLifecycle(args.offerType) }
        lifecycleScope.launch { observeOnViewCreated() }
    }

    /**
     * The price label of the first offer of [details]: NORMAL shows its recurring (last) phase,
     * DISCOUNT and TRIAL their first phase. Empty until the details load.
     */
    internal fun formatPrice(details: ProductDetails?, type: SubscriptionOfferType): String {
        val phases = details?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            ?: return ""
        val phase = (if (type == SubscriptionOfferType.NORMAL) phases.lastOrNull() else phases.firstOrNull())
            ?: return ""
        return phaseText(phase)
    }

    /**
     * One price: the offer line and the struck-through original price stay hidden.
     */
    internal fun showSingleOffer(price: String) {
        binding.price.text = price
        binding.monthlyText.isVisible = false
        binding.offerText.isVisible = false
        binding.ctaDetails.text = if (price.isEmpty()) "" else getString(R.string.paywall_cta_details, price)
    }

    /**
     * An offer: its price beside the original one struck through, and, when both phases are
     * known, a line with the offer phase and the standard phase that follows it.
     */
    internal fun showOffer(
        offerPrice: String,
        originalPrice: String,
        customPrice: ProductDetails.PricingPhase?,
        standardPrice: ProductDetails.PricingPhase?,
    ) {
        binding.price.text = offerPrice
        binding.monthlyText.text = originalPrice
        binding.monthlyText.paintFlags = binding.monthlyText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.monthlyText.isVisible = originalPrice.isNotEmpty()
        if (customPrice != null && standardPrice != null) {
            binding.offerText.text = getString(
                R.string.paywall_offer_text,
                customPrice.formattedPrice,
                periodText(customPrice.billingPeriod),
                phaseText(standardPrice)
            )
            binding.offerText.isVisible = true
            binding.ctaDetails.text = getString(R.string.paywall_cta_details, phaseText(standardPrice))
        } else {
            binding.offerText.isVisible = false
            binding.ctaDetails.text =
                if (originalPrice.isEmpty()) "" else getString(R.string.paywall_cta_details, originalPrice)
        }
    }

    /** "£9.99 / month"; a free phase is its formatted price alone. */
    private fun phaseText(phase: ProductDetails.PricingPhase): String =
        if (phase.priceAmountMicros == 0L) {
            phase.formattedPrice
        } else {
            getString(R.string.paywall_price_per_period, phase.formattedPrice, periodText(phase.billingPeriod))
        }

    /** An ISO-8601 billing period in words: "month", "week", "3 days" ... */
    private fun periodText(billingPeriod: String): String {
        val period = Period.parse(billingPeriod)
        return when {
            period.years > 0 -> resources.getQuantityString(R.plurals.paywall_period_years, period.years, period.years)
            period.months > 0 -> resources.getQuantityString(R.plurals.paywall_period_months, period.months, period.months)
            period.days % 7 == 0 -> resources.getQuantityString(R.plurals.paywall_period_weeks, period.days / 7, period.days / 7)
            else -> resources.getQuantityString(R.plurals.paywall_period_days, period.days, period.days)
        }
    }

    override fun onCancel() {
    }

    /**
     * A purchase went through. Results arrive through MainActivity's purchaseCallbacks and may
     * come after state is saved, where dismiss() would throw, so state loss is allowed.
     */
    override fun onSuccess() {
        dismissAllowingStateLoss()
    }
}
