/*
 * Binds the hazard mock exam start layout to typed fields: a start Button, four TextViews for
 * passing score, title, total questions and total time, and a Toolbar. inflate inflates the layout
 * and passes the root to bind. bind finds the six children in a fixed order and builds the binding
 * once all are present, throwing NullPointerException with the first absent id. getStartButton
 * exposes the start button through a method as well as through the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for the hazard mock exam start screen: toolbar, the exam facts and the start button.
 */
public final class FragmentStartHazardExamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStartExam;

    @NonNull
    public final TextView textPassingScore;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textTotalQuestions;

    @NonNull
    public final TextView textTotalTime;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Public, and unlike bind it does no lookup or check; a caller using it directly supplies all
     * six views and the root.
     */
    public FragmentStartHazardExamBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnStartExam,
            @NonNull TextView textPassingScore,
            @NonNull TextView textTitle,
            @NonNull TextView textTotalQuestions,
            @NonNull TextView textTotalTime,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnStartExam = btnStartExam;
        this.textPassingScore = textPassingScore;
        this.textTitle = textTitle;
        this.textTotalQuestions = textTotalQuestions;
        this.textTotalTime = textTotalTime;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartHazardExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartHazardExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_start_hazard_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentStartHazardExamBinding bind(@NonNull View rootView) {
        // Here the start button is looked up first and the toolbar last. With both absent, the
        // message names btnStartExam.
        int id;
        missingId: {
            id = R.id.btnStartExam;
            Button btnStartExam = ViewBindings.findChildViewById(rootView, id);
            if (btnStartExam == null) {
                break missingId;
            }

            id = R.id.textPassingScore;
            TextView textPassingScore = ViewBindings.findChildViewById(rootView, id);
            if (textPassingScore == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textTotalQuestions;
            TextView textTotalQuestions = ViewBindings.findChildViewById(rootView, id);
            if (textTotalQuestions == null) {
                break missingId;
            }

            id = R.id.textTotalTime;
            TextView textTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (textTotalTime == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast.
            return new FragmentStartHazardExamBinding((LinearLayout) rootView, btnStartExam, textPassingScore, textTitle, textTotalQuestions, textTotalTime, toolbar);
        }
        // The full resource name of the absent id, for example one ending in id/textTotalTime,
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The start button, under the name the shared action handler uses. */
    @NonNull
    public Button getStartButton() {
        // Returns the btnStartExam field itself, so the method and the field always give the same
        // Button.
        return btnStartExam;
    }
}
