/*
 * Binds the result page's title, message and OK views to typed fields. bind resolves the three ids
 * in order and wraps them with the root, which must be a LinearLayout, and getRoot returns that
 * root. Only bind and the public constructor create instances, so the caller inflates the layout
 * first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for the breakdown form's result page (res/layout/fragment_final_submitting.xml).
 */
public final class FragmentFinalSubmittingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatTextView message;

    /**
     * This is a text view, not a Button. The generic lookup casts on assignment, so a view of
     * another class at this id throws ClassCastException inside bind.
     */
    @NonNull
    public final AppCompatTextView okButton;

    public FragmentFinalSubmittingBinding(LinearLayout rootView, TextView title, AppCompatTextView message, AppCompatTextView okButton) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.okButton = okButton;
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
    public static FragmentFinalSubmittingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.okButton;
            AppCompatTextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // Reached only once all three views are found. A root that is not a LinearLayout fails
            // on this cast.
            return new FragmentFinalSubmittingBinding((LinearLayout) rootView, title, message, okButton);
        }
        // id still holds the lookup that broke out of the block, so the message names the first
        // view that is absent, in the order title, message, okButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
