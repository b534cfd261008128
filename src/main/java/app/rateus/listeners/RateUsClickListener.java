/*
 * Turns a click on one rate-us dialog button into either a dismissal or a star rating on the
 * fragment's view model, with the button's role fixed at construction.
 */
package app.rateus.listeners;

import android.view.View;

import uk.syroza.ui.rateus.RateUsDialogFragment;

public final class RateUsClickListener implements View.OnClickListener {
    // 0 closes the dialog, 1..4 select that rating, anything else selects 5
    public final int buttonIndex;
    /**
     * The view model is fetched from this fragment on each click rather than stored, so the
     * listener always acts on whatever view model the fragment returns at that moment.
     */
    public final RateUsDialogFragment fragment;

    public RateUsClickListener(RateUsDialogFragment rateUsDialogFragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = rateUsDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.buttonIndex) {
            case 0:
                // Closing leaves any rating already chosen unchanged.
                this.fragment.dismiss();
                return;
            case 1:
                this.fragment.getViewModel().setRating(1);
                return;
            case 2:
                this.fragment.getViewModel().setRating(2);
                return;
            case 3:
                this.fragment.getViewModel().setRating(3);
                return;
            case 4:
                this.fragment.getViewModel().setRating(4);
                return;
            // Negative indices and any value above 4 also land here, so an index of 7 still sets a
            // rating of 5.
            default:
                this.fragment.getViewModel().setRating(5);
                return;
        }
    }
}
