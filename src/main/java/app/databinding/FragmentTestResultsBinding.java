/*
 * Binds the test results screen to its views. These are a toolbar, score and percentage texts, a
 * pass gradient with its pass mark indicator and label, a result badge and status, and counts of
 * correct, incorrect and missed answers. It also holds a filter radio group, a results list, a
 * rate layout, and share and close buttons. inflate creates the layout detached, adds it to a
 * parent when asked and hands it to bind. bind finds all nineteen children under a LinearLayout
 * root in a fixed order and throws, naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.theory.common.test.result.widget.ResultPassGradient;

/**
 * View binding for res/layout/fragment_test_results.xml.
 */
public final class FragmentTestResultsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout resultsLayout;

    @NonNull
    public final TextView resultTitle;

    @NonNull
    public final TextView questionTotal;

    @NonNull
    public final ResultPassGradient passGradient;

    @NonNull
    public final View passMarkIndicator;

    @NonNull
    public final TextView passMarkLabel;

    @NonNull
    public final TextView percentageText;

    @NonNull
    public final LinearLayout resultBadge;

    @NonNull
    public final TextView resultStatus;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView correctAnswers;

    @NonNull
    public final TextView incorrectAnswers;

    @NonNull
    public final TextView missedAnswers;

    @NonNull
    public final RadioGroup filterGroup;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final LinearLayout rateLayout;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final Button closeButton;

    /**
     * Private, so bind is the only path to an instance, and it supplies all nineteen views
     * non-null.
     */
    private FragmentTestResultsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout resultsLayout, @NonNull TextView resultTitle, @NonNull TextView questionTotal, @NonNull ResultPassGradient passGradient, @NonNull View passMarkIndicator, @NonNull TextView passMarkLabel, @NonNull TextView percentageText, @NonNull LinearLayout resultBadge, @NonNull TextView resultStatus, @NonNull TextView scoreText, @NonNull TextView correctAnswers, @NonNull TextView incorrectAnswers, @NonNull TextView missedAnswers, @NonNull RadioGroup filterGroup, @NonNull RecyclerView resultsList, @NonNull LinearLayout rateLayout, @NonNull Button shareButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.resultsLayout = resultsLayout;
        this.resultTitle = resultTitle;
        this.questionTotal = questionTotal;
        this.passGradient = passGradient;
        this.passMarkIndicator = passMarkIndicator;
        this.passMarkLabel = passMarkLabel;
        this.percentageText = percentageText;
        this.resultBadge = resultBadge;
        this.resultStatus = resultStatus;
        this.scoreText = scoreText;
        this.correctAnswers = correctAnswers;
        this.incorrectAnswers = incorrectAnswers;
        this.missedAnswers = missedAnswers;
        this.filterGroup = filterGroup;
        this.resultsList = resultsList;
        this.rateLayout = rateLayout;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root is detached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestResultsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView call below, so the inflated LinearLayout itself is
        // returned and bound. If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_test_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestResultsBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned just before each lookup and never after a failure, so when a check breaks
        // out of this block, id holds the id of the missing view. For example, a layout without
        // missedAnswers breaks at that step with id equal to R.id.missedAnswers, and filterGroup
        // onward is never searched.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.resultsLayout;
            LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) {
                break missingId;
            }
            id = R.id.resultTitle;
            TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
            if (resultTitle == null) {
                break missingId;
            }
            id = R.id.questionTotal;
            TextView questionTotal = ViewBindings.findChildViewById(rootView, id);
            if (questionTotal == null) {
                break missingId;
            }
            id = R.id.passGradient;
            // The generic lookup casts to the declared type at this assignment, so a view with
            // this id that is not a ResultPassGradient throws ClassCastException instead of being
            // reported as missing.
            ResultPassGradient passGradient = ViewBindings.findChildViewById(rootView, id);
            if (passGradient == null) {
                break missingId;
            }
            id = R.id.passMarkIndicator;
            View passMarkIndicator = ViewBindings.findChildViewById(rootView, id);
            if (passMarkIndicator == null) {
                break missingId;
            }
            id = R.id.passMarkLabel;
            TextView passMarkLabel = ViewBindings.findChildViewById(rootView, id);
            if (passMarkLabel == null) {
                break missingId;
            }
            id = R.id.percentageText;
            TextView percentageText = ViewBindings.findChildViewById(rootView, id);
            if (percentageText == null) {
                break missingId;
            }
            id = R.id.resultBadge;
            LinearLayout resultBadge = ViewBindings.findChildViewById(rootView, id);
            if (resultBadge == null) {
                break missingId;
            }
            id = R.id.resultStatus;
            TextView resultStatus = ViewBindings.findChildViewById(rootView, id);
            if (resultStatus == null) {
                break missingId;
            }
            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            id = R.id.correctAnswers;
            TextView correctAnswers = ViewBindings.findChildViewById(rootView, id);
            if (correctAnswers == null) {
                break missingId;
            }
            id = R.id.incorrectAnswers;
            TextView incorrectAnswers = ViewBindings.findChildViewById(rootView, id);
            if (incorrectAnswers == null) {
                break missingId;
            }
            id = R.id.missedAnswers;
            TextView missedAnswers = ViewBindings.findChildViewById(rootView, id);
            if (missedAnswers == null) {
                break missingId;
            }
            id = R.id.filterGroup;
            RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterGroup == null) {
                break missingId;
            }
            id = R.id.resultsList;
            // Only the RecyclerView is found here; nothing in bind attaches an adapter or a layout
            // manager to it.
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }
            id = R.id.rateLayout;
            LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }
            id = R.id.shareButton;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // Nineteen lookups have succeeded; the cast fails with ClassCastException unless
            // rootView is a LinearLayout.
            return new FragmentTestResultsBinding((LinearLayout) rootView, toolbar, resultsLayout, resultTitle, questionTotal, passGradient, passMarkIndicator, passMarkLabel, percentageText, resultBadge, resultStatus, scoreText, correctAnswers, incorrectAnswers, missedAnswers, filterGroup, resultsList, rateLayout, shareButton, closeButton);
        }
        // The resource name in the message is the full package:type/entry form, so the thrown text
        // identifies the view by its layout id, for example ending in id/closeButton when the
        // close button is the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException. bind never returns a partly filled
        // binding, so each public field of a returned instance can be used without a null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
