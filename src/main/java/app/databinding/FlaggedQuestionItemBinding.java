/*
 * Binds a flagged-question row layout, rooted at a LinearLayout, and exposes its question text and
 * an ImageButton for unflagging. Inflation leads into bind, which finds textQuestion and then
 * btnUnflag and throws a NullPointerException naming the first one absent. The constructor is
 * private, so inflate and bind are the only ways to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/flagged_question_item.xml.
 */
public final class FlaggedQuestionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textQuestion;

    @NonNull
    public final ImageButton btnUnflag;

    private FlaggedQuestionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textQuestion, @NonNull ImageButton btnUnflag) {
        this.rootView = rootView;
        this.textQuestion = textQuestion;
        this.btnUnflag = btnUnflag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlaggedQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the root layout params from that parent
     * while leaving it detached. With true, the root is added to the parent, which then must be
     * non-null.
     */
    @NonNull
    public static FlaggedQuestionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.flagged_question_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlaggedQuestionItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the error message after the block names the view whose
        // absence caused the break.
        missingId: {
            id = R.id.textQuestion;
            TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
            if (textQuestion == null) {
                break missingId;
            }
            id = R.id.btnUnflag;
            // The result is cast to ImageButton on assignment, so a different view class under
            // this ID throws a ClassCastException here instead of breaking out.
            ImageButton btnUnflag = ViewBindings.findChildViewById(rootView, id);
            if (btnUnflag == null) {
                break missingId;
            }
            return new FlaggedQuestionItemBinding((LinearLayout) rootView, textQuestion, btnUnflag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
