/*
 * Connects the tutorial results layout to its toolbar text, its pass-mark text, its gradient
 * widget and its results list. The inflate overloads build the tree from the layout resource and
 * call bind. bind resolves the four ids in that order and throws naming the first absent one. On
 * success it returns a binding holding the root and all four views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.theory.common.test.result.widget.ResultPassGradient;

/**
 * View binding of the tutorial's test results page: the pass mark, its gradient bar and the sample results.
 */
public final class FragmentTutorialTestResultsBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so the layout's root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView toolbar;

    @NonNull
    public final TextView textPassMarkPercents;

    /**
     * A ResultPassGradient from the app's result widgets. The lookup result is cast to that class,
     * so a view of another type under R.id.gradient fails with ClassCastException.
     */
    @NonNull
    public final ResultPassGradient gradient;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentTutorialTestResultsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView toolbar,
            @NonNull TextView textPassMarkPercents,
            @NonNull ResultPassGradient gradient,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.textPassMarkPercents = textPassMarkPercents;
        this.gradient = gradient;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialTestResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialTestResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching happens below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tutorial_test_results, parent, false);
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
    public static FragmentTutorialTestResultsBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block skips the return, and id then names the missing view. For
        // example, if recyclerView is absent after the first three lookups succeed, its name goes
        // into the message.
        missingId: {
            id = R.id.toolbar;
            TextView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.textPassMarkPercents;
            TextView textPassMarkPercents = ViewBindings.findChildViewById(rootView, id);
            if (textPassMarkPercents == null) {
                break missingId;
            }

            id = R.id.gradient;
            ResultPassGradient gradient = ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views.
            return new FragmentTutorialTestResultsBinding((LinearLayout) rootView, toolbar, textPassMarkPercents, gradient, recyclerView);
        }
        // Converts the id back to its resource name through the root's Resources for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
