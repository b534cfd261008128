/*
 * Binds the fragment_highway_code layout to typed fields. inflate creates the view tree and passes
 * its root to bind, which looks up each required child by id and passes them to the private
 * constructor. Either inflate overload ends in bind, so a caller gets a binding only when all
 * seventeen looked-up views exist. The fields are a toolbar, a container with four section
 * buttons, three percentage labels and four pairs of progress bar and text, and
 * overallProgressToolbar refers to the same object as toolbar.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.main.common.ToolbarWithPercentage;

/**
 * View binding of the Highway Code hub (fragment_highway_code): the toolbar, the four section buttons with their percentages, and the progress summary of the four parts.
 */
public final class FragmentDravaNoBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarWithPercentage toolbar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout button1;

    @NonNull
    public final LinearLayout button2;

    @NonNull
    public final LinearLayout button3;

    @NonNull
    public final LinearLayout button4;

    @NonNull
    public final AppCompatTextView rulesPercent;

    @NonNull
    public final AppCompatTextView signsAndSignalsPercent;

    @NonNull
    public final AppCompatTextView roadAndTrafficPercent;

    /**
     * Not found by an id of its own: bind assigns it the toolbar already looked up, so both fields
     * name one view and a change made through either shows on the same toolbar.
     */
    @NonNull
    public final ToolbarWithPercentage overallProgressToolbar;

    @NonNull
    public final ProgressBar introductionProgressBar;

    @NonNull
    public final TextView introductionProgressText;

    @NonNull
    public final ProgressBar progressRules;

    @NonNull
    public final TextView rulesProgressText;

    @NonNull
    public final ProgressBar progressGuides;

    @NonNull
    public final AppCompatTextView textGuidesStudied;

    @NonNull
    public final ProgressBar progressAnnexes;

    @NonNull
    public final AppCompatTextView textAnnexesStudied;

    /**
     * Private, so instances come only from bind, which passes only views it actually found.
     */
    private FragmentDravaNoBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarWithPercentage toolbar,
            @NonNull LinearLayout container,
            @NonNull LinearLayout button1,
            @NonNull LinearLayout button2,
            @NonNull LinearLayout button3,
            @NonNull LinearLayout button4,
            @NonNull AppCompatTextView rulesPercent,
            @NonNull AppCompatTextView signsAndSignalsPercent,
            @NonNull AppCompatTextView roadAndTrafficPercent,
            @NonNull ToolbarWithPercentage overallProgressToolbar,
            @NonNull ProgressBar introductionProgressBar,
            @NonNull TextView introductionProgressText,
            @NonNull ProgressBar progressRules,
            @NonNull TextView rulesProgressText,
            @NonNull ProgressBar progressGuides,
            @NonNull AppCompatTextView textGuidesStudied,
            @NonNull ProgressBar progressAnnexes,
            @NonNull AppCompatTextView textAnnexesStudied) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.rulesPercent = rulesPercent;
        this.signsAndSignalsPercent = signsAndSignalsPercent;
        this.roadAndTrafficPercent = roadAndTrafficPercent;
        this.overallProgressToolbar = overallProgressToolbar;
        this.introductionProgressBar = introductionProgressBar;
        this.introductionProgressText = introductionProgressText;
        this.progressRules = progressRules;
        this.rulesProgressText = rulesProgressText;
        this.progressGuides = progressGuides;
        this.textGuidesStudied = textGuidesStudied;
        this.progressAnnexes = progressAnnexes;
        this.textAnnexesStudied = textAnnexesStudied;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root is left unattached and gets no
     * layout params from a parent.
     */
    @NonNull
    public static FragmentDravaNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDravaNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // what bind needs; parent is still passed so it can supply layout params.
        View root = inflater.inflate(R.layout.fragment_highway_code, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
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
    public static FragmentDravaNoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it names the first missing view:
        // if button3 is absent, id is R.id.button3 and button4 onward are never searched.
        int id;
        // The labeled block gives every lookup one exit: break skips the return and falls through
        // to the throw below.
        missingId: {
            id = R.id.toolbar;
            ToolbarWithPercentage toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.button1;
            LinearLayout button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            LinearLayout button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            LinearLayout button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            LinearLayout button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.rulesPercent;
            AppCompatTextView rulesPercent = ViewBindings.findChildViewById(rootView, id);
            if (rulesPercent == null) {
                break missingId;
            }

            id = R.id.signsAndSignalsPercent;
            AppCompatTextView signsAndSignalsPercent = ViewBindings.findChildViewById(rootView, id);
            if (signsAndSignalsPercent == null) {
                break missingId;
            }

            id = R.id.roadAndTrafficPercent;
            AppCompatTextView roadAndTrafficPercent = ViewBindings.findChildViewById(rootView, id);
            if (roadAndTrafficPercent == null) {
                break missingId;
            }

            // Reuses toolbar instead of doing another lookup, and comes before the next id change,
            // so it can never trigger the missing-view path.
            ToolbarWithPercentage overallProgressToolbar = toolbar;
            id = R.id.introductionProgressBar;
            // Lookups resume here, and each progress bar is searched before its text, so a missing
            // bar is reported before its text is ever looked for.
            ProgressBar introductionProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (introductionProgressBar == null) {
                break missingId;
            }

            id = R.id.introductionProgressText;
            TextView introductionProgressText = ViewBindings.findChildViewById(rootView, id);
            if (introductionProgressText == null) {
                break missingId;
            }

            id = R.id.progressRules;
            ProgressBar progressRules = ViewBindings.findChildViewById(rootView, id);
            if (progressRules == null) {
                break missingId;
            }

            id = R.id.rulesProgressText;
            TextView rulesProgressText = ViewBindings.findChildViewById(rootView, id);
            if (rulesProgressText == null) {
                break missingId;
            }

            id = R.id.progressGuides;
            ProgressBar progressGuides = ViewBindings.findChildViewById(rootView, id);
            if (progressGuides == null) {
                break missingId;
            }

            id = R.id.textGuidesStudied;
            AppCompatTextView textGuidesStudied = ViewBindings.findChildViewById(rootView, id);
            if (textGuidesStudied == null) {
                break missingId;
            }

            id = R.id.progressAnnexes;
            ProgressBar progressAnnexes = ViewBindings.findChildViewById(rootView, id);
            if (progressAnnexes == null) {
                break missingId;
            }

            id = R.id.textAnnexesStudied;
            AppCompatTextView textAnnexesStudied = ViewBindings.findChildViewById(rootView, id);
            if (textAnnexesStudied == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException rather than with the missing-view message.
            return new FragmentDravaNoBinding((LinearLayout) rootView, toolbar, container, button1, button2, button3, button4, rulesPercent, signsAndSignalsPercent, roadAndTrafficPercent, overallProgressToolbar, introductionProgressBar, introductionProgressText, progressRules, rulesProgressText, progressGuides, textGuidesStudied, progressAnnexes, textAnnexesStudied);
        }
        // Reached only by a break; getResourceName gives the id's resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
