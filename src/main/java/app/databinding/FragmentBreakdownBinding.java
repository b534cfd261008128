/*
 * Binds the breakdown cover layout under a FrameLayout root: a top insets view, back and close
 * buttons, and a content container, all typed as plain View. bind finds the four children by id
 * and constructs the binding only if every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for the breakdown cover offer (res/layout/fragment_breakdown.xml).
 */
public final class FragmentBreakdownBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View topInsets;

    @NonNull
    public final View backButton;

    /**
     * Typed as View, so it exposes no layout-specific methods without a cast.
     */
    @NonNull
    public final View container;

    @NonNull
    public final View closeButton;

    public FragmentBreakdownBinding(FrameLayout rootView, View topInsets, View backButton, View container, View closeButton) {
        this.rootView = rootView;
        this.topInsets = topInsets;
        this.backButton = backButton;
        this.container = container;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentBreakdownBinding bind(@NonNull View rootView) {
        // Checks run topInsets, backButton, container, closeButton; for example, if backButton is
        // absent, id equals R.id.backButton at the break, and container and closeButton are never
        // searched.
        int id;
        missingId: {
            id = R.id.topInsets;
            View topInsets = ViewBindings.findChildViewById(rootView, id);
            if (topInsets == null) {
                break missingId;
            }

            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.closeButton;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The root must be a FrameLayout; the cast throws ClassCastException otherwise, not
            // the missing-view error.
            return new FragmentBreakdownBinding((FrameLayout) rootView, topInsets, backButton, container, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
