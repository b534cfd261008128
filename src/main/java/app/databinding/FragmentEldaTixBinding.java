/*
 * Binds fragment_road_signs to typed fields for a toolbar, a progress bar and a RecyclerView.
 * inflate builds the view tree, and bind resolves the three children by id, in that order, before
 * the private constructor stores them. A missing child ends bind with a NullPointerException
 * naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.main.common.ToolbarWithPercentage;

/**
 * View binding of the road sign categories: toolbar, overall progress and the category list.
 */
public final class FragmentEldaTixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarWithPercentage toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, after every view was found.
     */
    private FragmentEldaTixBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarWithPercentage toolbar,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEldaTixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEldaTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and attached by hand afterwards, so the returned view is
        // the layout root that bind expects; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_road_signs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentEldaTixBinding bind(@NonNull View rootView) {
        // Tracks the current lookup. If the toolbar is found but the progress bar is not, id holds
        // R.id.signsProgress at the throw, and recyclerView is never searched.
        int id;
        missingId: {
            id = R.id.toolbar;
            ToolbarWithPercentage toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Field name and id differ here: the view with id signsProgress becomes the
            // progressBar field, so the layout must keep that id.
            id = R.id.signsProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new FragmentEldaTixBinding((LinearLayout) rootView, toolbar, progressBar, recyclerView);
        }
        // Reached only via break; the message carries the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
