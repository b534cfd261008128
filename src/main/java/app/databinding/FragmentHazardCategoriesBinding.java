/*
 * Binds the hazard practice categories screen. inflate builds fragment_hazard_categories,
 * optionally attaches it, and calls bind. bind resolves six ids and passes them to the public
 * constructor. The fields, the lookups and the constructor parameters all follow one shared order:
 * container, first, fourth, second, third, toolbar. That order is alphabetical rather than
 * numeric, so code that builds the binding by hand must follow it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.main.common.ToolbarWithPercentage;

/**
 * View binding for the hazard practice categories: toolbar and the four category tiles.
 */
public final class FragmentHazardCategoriesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * All four tiles are plain TextViews. The code that uses the binding links each one to its
     * category; this class does not.
     */
    @NonNull
    public final TextView firstItem;

    @NonNull
    public final TextView fourthItem;

    @NonNull
    public final TextView secondItem;

    @NonNull
    public final TextView thirdItem;

    @NonNull
    public final ToolbarWithPercentage toolbar;

    /**
     * Public and unchecked. fourthItem comes before secondItem, and all four tiles are TextViews,
     * so swapping them compiles but binds the wrong tiles.
     */
    public FragmentHazardCategoriesBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull TextView firstItem,
            @NonNull TextView fourthItem,
            @NonNull TextView secondItem,
            @NonNull TextView thirdItem,
            @NonNull ToolbarWithPercentage toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.firstItem = firstItem;
        this.fourthItem = fourthItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHazardCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHazardCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the call returns the layout's own root, which bind
        // expects. With true, it would return parent.
        View root = inflater.inflate(R.layout.fragment_hazard_categories, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentHazardCategoriesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The lookups check the tiles in the order first, fourth, second, third. If both the
            // second and fourth tiles were absent, the message would name fourthItem.
            id = R.id.firstItem;
            TextView firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }

            id = R.id.fourthItem;
            TextView fourthItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthItem == null) {
                break missingId;
            }

            id = R.id.secondItem;
            TextView secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }

            id = R.id.thirdItem;
            TextView thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }

            // The toolbar is checked last, so an absent toolbar is reported only when every tile
            // is present.
            id = R.id.toolbar;
            ToolbarWithPercentage toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, even
            // though every child was found.
            return new FragmentHazardCategoriesBinding((LinearLayout) rootView, container, firstItem, fourthItem, secondItem, thirdItem, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
