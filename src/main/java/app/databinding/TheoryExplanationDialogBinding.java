/*
 * Holds the explanation text, the question ID text and the close button of the theory explanation
 * dialog layout. Both inflate overloads build theory_explanation_dialog and pass its root to bind.
 * bind looks up the three views by ID in that order and builds the binding only when all are
 * found. The constructor is private, which leaves bind as the only entry point.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/theory_explanation_dialog.xml.
 */
public final class TheoryExplanationDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textExplanation;

    @NonNull
    public final TextView textQuestionId;

    @NonNull
    public final Button buttonClose;

    private TheoryExplanationDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textExplanation, @NonNull TextView textQuestionId, @NonNull Button buttonClose) {
        this.rootView = rootView;
        this.textExplanation = textExplanation;
        this.textQuestionId = textQuestionId;
        this.buttonClose = buttonClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TheoryExplanationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TheoryExplanationDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, which may be null, only supplies layout parameters here. Attaching happens below
        // and then requires a non-null parent.
        View root = inflater.inflate(R.layout.theory_explanation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TheoryExplanationDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textExplanation;
            TextView textExplanation = ViewBindings.findChildViewById(rootView, id);
            if (textExplanation == null) {
                break missingId;
            }
            id = R.id.textQuestionId;
            TextView textQuestionId = ViewBindings.findChildViewById(rootView, id);
            if (textQuestionId == null) {
                break missingId;
            }
            id = R.id.buttonClose;
            // The lookup casts to Button, so a view of a different class with this ID throws
            // ClassCastException instead of being reported missing.
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }
            return new TheoryExplanationDialogBinding((LinearLayout) rootView, textExplanation, textQuestionId, buttonClose);
        }
        // Reached only through break, when id still holds the ID of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
