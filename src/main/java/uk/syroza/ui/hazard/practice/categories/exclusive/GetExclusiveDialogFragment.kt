/*
 * Shows a dialog that offers a one-time purchase of exclusive clips, with buttons to buy, restore
 * purchases or close. While attached, it registers itself in the hosting MainActivity's
 * purchaseCallbacks, so a successful purchase reaches onSuccess and closes the dialog. It
 * unregisters on detach. Product details arrive from the billing manager's flow and update the
 * price label while the view exists.
 */
package uk.syroza.ui.hazard.practice.categories.exclusive

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.billing.BillingManager
import billing.EventsListener
import app.base.BaseDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import com.android.billingclient.api.ProductDetails
import app.session.UnlockCallback
import uk.syroza.R
import app.databinding.FragmentDialogUnlockExclusivesBinding
import uk.syroza.ui.MainActivity
import app.delegate.viewbinding.viewBindingOf

class GetExclusiveDialogFragment : BaseDialogFragment(R.layout.fragment_dialog_unlock_exclusives, 0), UnlockCallback {
    private val binding by viewBindingOf(FragmentDialogUnlockExclusivesBinding::bind)
    private var priceState: ProductDetails? = null

    @Inject
    lateinit var purchaseManager: BillingManager

    @Inject
    lateinit var eventsListener: EventsListener
    /**
     * Registration here pairs with the removal in onDetach, so the activity does not keep a
     * callback to a detached dialog.
     */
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
        // The window is set up in onStart because the dialog window exists by then. The
        // transparent background lets the layout's own shape show, at full width and content
        // height.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            btnSubscribe.setOnClickListener {
                purchaseManager.launchExclusiveClipsPurchaseFlow(requireActivity())
                eventsListener.onLaunchExclusiveClipsPurchase()
            }
            btnRestore.setOnClickListener {
                (activity as? MainActivity)?.billingManager?.restorePurchases()
                eventsListener.onRestorePurchasesPressed()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
            tvMonth.setOnClickListener {
                dismiss()
            }
        }

        lifecycleScope.launch {
            // Collection restarts whenever the view re-enters CREATED. collectLatest drops an
            // unfinished update when newer details arrive.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                purchaseManager.exclusiveClipsFlow.filterNotNull().collectLatest { details ->
                    priceState = details
                    // If the product has no one-time offer, the label falls back to fixed text.
                    val formattedPrice = details.oneTimePurchaseOfferDetails?.formattedPrice ?: "$1.99"
                    binding.tvPrice.text = formattedPrice // e.g. "$1.99"
                }
            }
        }
    }


    /**
     * A cancelled purchase leaves the dialog open.
     */
    override fun onCancel() {
    }

    override fun onSuccess() {
        // State loss is allowed because the purchase result may arrive after the fragment's state
        // is saved.
        dismissAllowingStateLoss()
    }
}
