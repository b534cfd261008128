/*
 * Holds the fourteen views of the paywall dialog under a ConstraintLayout root: eleven
 * AppCompatTextViews, two LinearLayoutCompat containers and one AppCompatButton. It has no bind or
 * inflate of its own, so the public constructor is the only way to get one, and it stores each
 * argument unchanged. getRoot returns the root for the dialog to show.
 */
package app.databinding;


import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/fragment_dialog_paywall.xml. Built by
 * uk.syroza.ui.paywall.PaywallBindingFactory, which finds the views by id in this order.
 */
public final class FragmentDialogPaywallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView closeButton;

    @NonNull
    public final AppCompatTextView heading;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView ctaDetails;

    @NonNull
    public final LinearLayoutCompat containerOfferTimer;

    @NonNull
    public final AppCompatTextView monthlyText;

    @NonNull
    public final AppCompatTextView freeBreakdownText;

    @NonNull
    public final AppCompatButton ctaButton;

    @NonNull
    public final AppCompatTextView offerText;

    @NonNull
    public final LinearLayoutCompat priceContainer;

    @NonNull
    public final AppCompatTextView offerTimerValue;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView restore;

    @NonNull
    public final AppCompatTextView terms;

    /**
     * Eleven parameters share the AppCompatTextView type, so an argument put in the wrong slot
     * still compiles and silently binds the wrong view; the caller's argument order must match
     * this list exactly.
     */
    public FragmentDialogPaywallBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView closeButton, @NonNull AppCompatTextView heading,
            @NonNull AppCompatTextView description, @NonNull AppCompatTextView ctaDetails,
            @NonNull LinearLayoutCompat containerOfferTimer, @NonNull AppCompatTextView monthlyText,
            @NonNull AppCompatTextView freeBreakdownText, @NonNull AppCompatButton ctaButton,
            @NonNull AppCompatTextView offerText, @NonNull LinearLayoutCompat priceContainer,
            @NonNull AppCompatTextView offerTimerValue, @NonNull AppCompatTextView price,
            @NonNull AppCompatTextView restore, @NonNull AppCompatTextView terms) {
        // The @NonNull annotations are only checked by tools; a null argument is stored as is.
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.heading = heading;
        this.description = description;
        this.ctaDetails = ctaDetails;
        this.containerOfferTimer = containerOfferTimer;
        this.monthlyText = monthlyText;
        this.freeBreakdownText = freeBreakdownText;
        this.ctaButton = ctaButton;
        this.offerText = offerText;
        this.priceContainer = priceContainer;
        this.offerTimerValue = offerTimerValue;
        this.price = price;
        this.restore = restore;
        this.terms = terms;
    }

    /**
     * Returns the root passed to the constructor, typed as ConstraintLayout rather than View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
