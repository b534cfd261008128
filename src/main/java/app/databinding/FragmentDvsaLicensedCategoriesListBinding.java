/*
 * Binds fragment_dvsa_licensed_categories_list, whose LinearLayout root holds a RecyclerView list
 * and a ToolbarWithPercentage. Either inflate overload inflates the layout and calls bind, which
 * finds both children by id and throws a NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.main.common.ToolbarWithPercentage;

/**
 * View binding for the DVSA licensed categories: toolbar with the total progress and the category list.
 */
public final class FragmentDvsaLicensedCategoriesListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ToolbarWithPercentage toolbar;

    /**
     * Public, so code that already holds the two views can build a binding directly, bypassing
     * bind's lookup and its missing-view check.
     */
    public FragmentDvsaLicensedCategoriesListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView list,
            @NonNull ToolbarWithPercentage toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root is neither attached nor given
     * layout params from a parent.
     */
    @NonNull
    public static FragmentDvsaLicensedCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDvsaLicensedCategoriesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here makes inflate return the layout root itself. Attaching is done
        // afterwards by hand, so bind never receives parent instead, and a true flag requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_dvsa_licensed_categories_list, parent, false);
        if (attachToParent) {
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
    public static FragmentDvsaLicensedCategoriesListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The list is searched before the toolbar, and a break leaves id at the view that was
            // missing.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarWithPercentage toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Both lookups have succeeded by this point; only the cast to LinearLayout can still
            // fail, if the root is of another type.
            return new FragmentDvsaLicensedCategoriesListBinding((LinearLayout) rootView, list, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
