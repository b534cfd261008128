/*
 * Binds fragment_exam_test, a LinearLayout root holding a toolbar with title, subtitle and timer
 * text, a question counter, an included question layout and three navigation buttons. inflate
 * creates the view tree, and bind looks up each required child by id in a fixed order. The
 * included layout is wrapped by TheoryQuestionBinding.bind, so its own views are reached through
 * containerContent. bind calls the private constructor only when every lookup succeeds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/fragment_exam_test.xml.
 */
public final class FragmentExamTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView toolbarSubtitle;

    @NonNull
    public final TextView examTimer;

    @NonNull
    public final TextView textCounter;

    /**
     * A nested binding rather than a view: the included layout's root is found by the id
     * containerContent and handed to TheoryQuestionBinding.bind.
     */
    @NonNull
    public final TheoryQuestionBinding containerContent;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnForward;

    @NonNull
    public final Button buttonNext;

    /**
     * Private; every argument comes from a successful lookup in bind.
     */
    private FragmentExamTestBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView toolbarSubtitle, @NonNull TextView examTimer, @NonNull TextView textCounter, @NonNull TheoryQuestionBinding containerContent, @NonNull Button btnBack, @NonNull Button btnForward, @NonNull Button buttonNext) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.toolbarSubtitle = toolbarSubtitle;
        this.examTimer = examTimer;
        this.textCounter = textCounter;
        this.containerContent = containerContent;
        this.btnBack = btnBack;
        this.btnForward = btnForward;
        this.buttonNext = buttonNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is not marked nullable, yet the one-argument inflate passes null here. That works
     * only while attachToParent is false, because addView is called on parent when it is true.
     */
    @NonNull
    public static FragmentExamTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes inflate return the layout root, which bind expects, instead of
        // parent.
        View root = inflater.inflate(R.layout.fragment_exam_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamTestBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw can name the view. With no btnForward present, id
        // ends as R.id.btnForward and buttonNext is never searched.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.toolbarSubtitle;
            TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSubtitle == null) {
                break missingId;
            }
            id = R.id.examTimer;
            TextView examTimer = ViewBindings.findChildViewById(rootView, id);
            if (examTimer == null) {
                break missingId;
            }
            id = R.id.textCounter;
            TextView textCounter = ViewBindings.findChildViewById(rootView, id);
            if (textCounter == null) {
                break missingId;
            }
            id = R.id.containerContent;
            // Found as a plain View; this method checks only that it is present, then passes it to
            // TheoryQuestionBinding.bind.
            View containerContentView = ViewBindings.findChildViewById(rootView, id);
            if (containerContentView == null) {
                break missingId;
            }
            // Runs before btnBack is searched, so the nested binding is already built if a later
            // button turns out to be missing and bind then throws.
            TheoryQuestionBinding containerContent = TheoryQuestionBinding.bind(containerContentView);
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnForward;
            Button btnForward = ViewBindings.findChildViewById(rootView, id);
            if (btnForward == null) {
                break missingId;
            }
            id = R.id.buttonNext;
            Button buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new FragmentExamTestBinding((LinearLayout) rootView, toolbar, toolbarTitle, toolbarSubtitle, examTimer, textCounter, containerContent, btnBack, btnForward, buttonNext);
        }
        // Reached only by a break; the message names the id of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
