/*
 * Builds the paywall view binding from an inflated root view. It looks up each required child by
 * id and fails at once with the resource name of any missing view.
 */
package uk.syroza.ui.paywall

import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import uk.syroza.R
import app.databinding.FragmentDialogPaywallBinding

internal object PaywallBindingFactory : (View) -> FragmentDialogPaywallBinding {

    /**
     * The arguments follow the binding's constructor order, and the root must be a
     * ConstraintLayout or the cast throws. The two also lookups only check that
     * description_footnote and offer_text_container exist, throwing if either is absent; their
     * views are not passed to the binding.
     */
    override fun invoke(view: View) = FragmentDialogPaywallBinding(
        view as ConstraintLayout,
        view.find(R.id.close_button),
        view.find(R.id.heading),
        view.find<AppCompatTextView>(R.id.description).also { view.find<AppCompatTextView>(R.id.description_footnote) },
        view.find(R.id.cta_details),
        view.find(R.id.container_offer_timer),
        view.find(R.id.monthly_text),
        view.find(R.id.free_breakdown_text),
        view.find(R.id.cta_button),
        view.find<AppCompatTextView>(R.id.offer_text).also { view.find<LinearLayoutCompat>(R.id.offer_text_container) },
        view.find(R.id.price_container),
        view.find(R.id.offer_timer_value),
        view.find(R.id.price),
        view.find(R.id.restore),
        view.find(R.id.terms)
    )

    private fun <T : View> View.find(@IdRes id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
