/*
 * Binds the rule pager layout to typed fields: a ToolbarWithPercentage, a ProgressBar, a
 * ViewPager2, a LinearLayout holding the page controls, three TextViews used as previous, counter
 * and next, and a ReadButton. inflate inflates the layout and passes the root to bind. bind looks
 * up the eight children in a fixed order and constructs the binding only after all are found. A
 * single absent view stops the chain, and NullPointerException names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import uk.syroza.R;
import uk.syroza.ui.main.common.ToolbarWithPercentage;
import uk.syroza.ui.main.highway_code.common.ReadButton;

/**
 * View binding of the rule pager: toolbar, progress, the pager, its previous/next controller with the counter, and the read button.
 */
public final class FragmentRulesViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarWithPercentage toolbar;

    /**
     * Held as progressBar but found under the id rulesProgress, so an error for it names
     * rulesProgress.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout containerPageController;

    /**
     * The previous and next controls are typed as TextView, not Button, so only TextView methods
     * are available through these fields.
     */
    @NonNull
    public final TextView previousButton;

    @NonNull
    public final TextView counter;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final ReadButton btnRead;

    private FragmentRulesViewBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarWithPercentage toolbar,
            @NonNull ProgressBar progressBar,
            @NonNull ViewPager2 pager,
            @NonNull LinearLayout containerPageController,
            @NonNull TextView previousButton,
            @NonNull TextView counter,
            @NonNull TextView nextButton,
            @NonNull ReadButton btnRead) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.pager = pager;
        this.containerPageController = containerPageController;
        this.previousButton = previousButton;
        this.counter = counter;
        this.nextButton = nextButton;
        this.btnRead = btnRead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRulesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRulesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_rules_view, parent, false);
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
    public static FragmentRulesViewBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after any break it holds the id that returned
        // null. With pager and counter both absent, the message names pager, since it is checked
        // first.
        int id;
        missingId: {
            id = R.id.toolbar;
            ToolbarWithPercentage toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.rulesProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The controller row and the buttons are each found by their own id under rootView, so
            // each one is required on its own, whatever their nesting in the layout.
            id = R.id.containerPageController;
            LinearLayout containerPageController = ViewBindings.findChildViewById(rootView, id);
            if (containerPageController == null) {
                break missingId;
            }

            id = R.id.previousButton;
            TextView previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.nextButton;
            TextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // ReadButton is a custom view; a view of another class under btnRead would fail at
            // this assignment with a ClassCastException.
            id = R.id.btnRead;
            ReadButton btnRead = ViewBindings.findChildViewById(rootView, id);
            if (btnRead == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for the cast to succeed.
            return new FragmentRulesViewBinding((LinearLayout) rootView, toolbar, progressBar, pager, containerPageController, previousButton, counter, nextButton, btnRead);
        }
        // The full resource name of the absent id, for example one ending in id/btnRead, is put
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
