/*
 * Binds the guides list screen: a toolbar that shows a percentage, a progress bar and a
 * RecyclerView. inflate builds fragment_guides_list, optionally attaches it, and calls bind. bind
 * resolves three ids in order and hands them to the private constructor.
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
 * View binding of the guides list: toolbar, the share of guides read and the list.
 */
public final class FragmentGuidesListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarWithPercentage toolbar;

    /**
     * Looked up by the id guidesProgress, not progressBar. A change to the id in the layout must
     * be matched in bind, while the field name can stay as it is.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvItems;

    /**
     * Private, so instances come only through bind, where each argument has been checked for null.
     */
    private FragmentGuidesListBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarWithPercentage toolbar,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvItems) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.rvItems = rvItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuidesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuidesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root layout params from the parent while keeping
        // root as the return value. With true, the inflater would return parent.
        View root = inflater.inflate(R.layout.fragment_guides_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The single-argument inflate
            // passes null with false, so it never reaches this line.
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
    public static FragmentGuidesListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            ToolbarWithPercentage toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // If this id is absent, the message names guidesProgress rather than the field name,
            // because getResourceName reports the layout id.
            id = R.id.guidesProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvItems;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three lookups succeed.
            return new FragmentGuidesListBinding((LinearLayout) rootView, toolbar, progressBar, rvItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
