/*
 * Binds the tutorial_test_question layout: a LinearLayout root holding two labels, the
 * last-attempt message and two answer containers, one for text choices and one for graphic
 * choices. inflate creates the layout, optionally attaches it, and hands it to bind. bind uses the
 * root itself as containerQuestion and checks the other five views by ID in order, throwing on the
 * first one missing. As a result rootView and containerQuestion always refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.widget.theory.GraphicChoicesContainer;
import uk.syroza.ui.widget.theory.TextChoicesContainer;

/**
 * View binding of the tutorial's sample question: its labels, the last-attempts message and the answer containers.
 */
public final class TutorialTestQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind stores the cast root here rather than searching for a child.
     */
    @NonNull
    public final LinearLayout containerQuestion;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView textMessageLastAttempt;

    @NonNull
    public final TextChoicesContainer containerTextChoices;

    @NonNull
    public final GraphicChoicesContainer containerGraphicChoices;

    private TutorialTestQuestionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerQuestion,
            @NonNull TextView labelOne,
            @NonNull TextView labelThree,
            @NonNull TextView textMessageLastAttempt,
            @NonNull TextChoicesContainer containerTextChoices,
            @NonNull GraphicChoicesContainer containerGraphicChoices) {
        this.rootView = rootView;
        this.containerQuestion = containerQuestion;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.textMessageLastAttempt = textMessageLastAttempt;
        this.containerTextChoices = containerTextChoices;
        this.containerGraphicChoices = containerGraphicChoices;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialTestQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so attaching depends only on the flag below. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.tutorial_test_question, parent, false);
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
    public static TutorialTestQuestionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root instead of looked up, so no ID check applies to it. A root that
            // is not a LinearLayout throws ClassCastException here, before any ID is checked.
            LinearLayout containerQuestion = (LinearLayout) rootView;

            // From here on, id tracks the view being searched. The exception after the block names
            // the first absent view among labelOne, labelThree, textMessageLastAttempt,
            // containerTextChoices and containerGraphicChoices.
            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.textMessageLastAttempt;
            TextView textMessageLastAttempt = ViewBindings.findChildViewById(rootView, id);
            if (textMessageLastAttempt == null) {
                break missingId;
            }

            id = R.id.containerTextChoices;
            // Both choice containers are required, so a layout lacking either one makes bind
            // throw.
            TextChoicesContainer containerTextChoices = ViewBindings.findChildViewById(rootView, id);
            if (containerTextChoices == null) {
                break missingId;
            }

            id = R.id.containerGraphicChoices;
            GraphicChoicesContainer containerGraphicChoices = ViewBindings.findChildViewById(rootView, id);
            if (containerGraphicChoices == null) {
                break missingId;
            }

            // The cast is repeated for the root field. It cannot fail here, because
            // containerQuestion already passed the same cast.
            return new TutorialTestQuestionBinding((LinearLayout) rootView, containerQuestion, labelOne, labelThree, textMessageLastAttempt, containerTextChoices, containerGraphicChoices);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
