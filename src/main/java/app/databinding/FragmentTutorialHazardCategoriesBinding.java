/*
 * Connects the hazard categories tutorial layout to its toolbar and its introduction container.
 * The inflate overloads build the view tree from the layout resource and call bind. bind finds the
 * two children by id in order and throws, naming the first that is absent. Otherwise it returns a
 * binding holding the root and both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.main.common.ToolbarWithPercentage;

/**
 * View binding of the tutorial's hazard categories page: toolbar with the progress and the introduction card.
 */
public final class FragmentTutorialHazardCategoriesBinding implements ViewBinding {
    /**
     * Filled by casting the bound root, so a root that is not a LinearLayout makes bind throw
     * ClassCastException after both lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarWithPercentage toolbar;

    @NonNull
    public final LinearLayout viewIntroductionBackground;

    private FragmentTutorialHazardCategoriesBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarWithPercentage toolbar,
            @NonNull LinearLayout viewIntroductionBackground) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewIntroductionBackground = viewIntroductionBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialHazardCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller adds getRoot() wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialHazardCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the root get layout parameters for that container without being
        // attached. Attaching happens only on the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tutorial_hazard_categories, parent, false);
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
    public static FragmentTutorialHazardCategoriesBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return and reaches the throw, with id naming the
        // lookup that found nothing.
        missingId: {
            id = R.id.toolbar;
            ToolbarWithPercentage toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewIntroductionBackground;
            LinearLayout viewIntroductionBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewIntroductionBackground == null) {
                break missingId;
            }

            return new FragmentTutorialHazardCategoriesBinding((LinearLayout) rootView, toolbar, viewIntroductionBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
