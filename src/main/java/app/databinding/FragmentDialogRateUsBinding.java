package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for the rate-us dialog (res/layout/rate_us_dialog.xml): five stars and "later".
 */
public final class FragmentDialogRateUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRateOne;

    @NonNull
    public final ImageView ivRateTwo;

    @NonNull
    public final ImageView ivRateThree;

    @NonNull
    public final ImageView ivRateFour;

    @NonNull
    public final ImageView ivRateFive;

    @NonNull
    public final View btnLater;

    /** The same view as {@link #ivRateOne}, under the name other code uses. */
    public final ImageView star1;

    /** The same view as {@link #ivRateTwo}, under the name other code uses. */
    public final ImageView star2;

    /** The same view as {@link #ivRateThree}, under the name other code uses. */
    public final ImageView star3;

    /** The same view as {@link #ivRateFour}, under the name other code uses. */
    public final ImageView star4;

    /** The same view as {@link #ivRateFive}, under the name other code uses. */
    public final ImageView star5;

    public FragmentDialogRateUsBinding(LinearLayout rootView, ImageView ivRateOne, ImageView ivRateTwo, ImageView ivRateThree, ImageView ivRateFour, ImageView ivRateFive, View btnLater) {
        this.rootView = rootView;
        this.ivRateOne = ivRateOne;
        this.ivRateTwo = ivRateTwo;
        this.ivRateThree = ivRateThree;
        this.ivRateFour = ivRateFour;
        this.ivRateFive = ivRateFive;
        this.btnLater = btnLater;
        this.star1 = ivRateOne;
        this.star2 = ivRateTwo;
        this.star3 = ivRateThree;
        this.star4 = ivRateFour;
        this.star5 = ivRateFive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentDialogRateUsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivRateOne;
            ImageView ivRateOne = ViewBindings.findChildViewById(rootView, id);
            if (ivRateOne == null) {
                break missingId;
            }

            id = R.id.ivRateTwo;
            ImageView ivRateTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivRateTwo == null) {
                break missingId;
            }

            id = R.id.ivRateThree;
            ImageView ivRateThree = ViewBindings.findChildViewById(rootView, id);
            if (ivRateThree == null) {
                break missingId;
            }

            id = R.id.ivRateFour;
            ImageView ivRateFour = ViewBindings.findChildViewById(rootView, id);
            if (ivRateFour == null) {
                break missingId;
            }

            id = R.id.ivRateFive;
            ImageView ivRateFive = ViewBindings.findChildViewById(rootView, id);
            if (ivRateFive == null) {
                break missingId;
            }

            id = R.id.btnLater;
            View btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            return new FragmentDialogRateUsBinding((LinearLayout) rootView, ivRateOne, ivRateTwo, ivRateThree, ivRateFour, ivRateFive, btnLater);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
