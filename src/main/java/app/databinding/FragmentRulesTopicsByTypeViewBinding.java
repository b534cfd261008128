/*
 * Binds the rule topics layout for one type to typed fields: a ToolbarWithPercentage, a
 * ProgressBar and the RecyclerView of topics. inflate inflates the layout and passes its root to
 * bind. bind looks up the three children in order and builds the binding only when every one is
 * present. Otherwise it throws NullPointerException with the resource name of the first absent id.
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
 * View binding of the rule topics of one type: toolbar, overall progress bar and the topic list.
 */
public final class FragmentRulesTopicsByTypeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ToolbarWithPercentage, so the view found under the id toolbar must be of that class
     * or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ToolbarWithPercentage toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView list;

    private FragmentRulesTopicsByTypeViewBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarWithPercentage toolbar,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRulesTopicsByTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRulesTopicsByTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_rules_topics_by_type_view, parent, false);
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
    public static FragmentRulesTopicsByTypeViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            ToolbarWithPercentage toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The field is named progressBar but is found under the id topicsProgress, so an
            // absent bar is reported as topicsProgress.
            id = R.id.topicsProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The list is looked up under the id list, not recyclerView as in the other list
            // screens.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast.
            return new FragmentRulesTopicsByTypeViewBinding((LinearLayout) rootView, toolbar, progressBar, list);
        }
        // getResourceName turns the failed int id back into a full name such as one ending in
        // id/topicsProgress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
