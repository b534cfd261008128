/*
 * Binds fragment_exam_practice_option_choice, a LinearLayout root with a toolbar, a logo image, a
 * subtitle text and top and bottom sections, to final fields. inflate creates the views, and bind
 * finds each one by id in declaration order. Only a complete set reaches the private constructor;
 * otherwise bind throws a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/fragment_exam_practice_option_choice.xml.
 */
public final class FragmentExamPracticeOptionChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView subtitleText;

    /**
     * topSection and bottomSection are plain LinearLayouts; the binding exposes these containers,
     * not the views inside them.
     */
    @NonNull
    public final LinearLayout topSection;

    @NonNull
    public final LinearLayout bottomSection;

    private FragmentExamPracticeOptionChoiceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView logo, @NonNull TextView subtitleText, @NonNull LinearLayout topSection, @NonNull LinearLayout bottomSection) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.logo = logo;
        this.subtitleText = subtitleText;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamPracticeOptionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload passes null for parent, which works only because attachToParent is
     * then false; with attachToParent true, a null parent fails at addView.
     */
    @NonNull
    public static FragmentExamPracticeOptionChoiceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself, which bind needs, while parent
        // still provides layout params.
        View root = inflater.inflate(R.layout.fragment_exam_practice_option_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamPracticeOptionChoiceBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps to the throw with id still set. If toolbar and logo were found but the
        // subtitle was not, id is R.id.subtitleText.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.topSection;
            LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
            if (topSection == null) {
                break missingId;
            }
            id = R.id.bottomSection;
            LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new FragmentExamPracticeOptionChoiceBinding((LinearLayout) rootView, toolbar, logo, subtitleText, topSection, bottomSection);
        }
        // getResourceName turns id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
