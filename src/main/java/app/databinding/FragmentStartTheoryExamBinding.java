/*
 * Binds the start-theory-exam screen by finding a toolbar, three text views, a switch and a button
 * under a LinearLayout root and keeping them as final fields. Both inflate overloads end in bind,
 * which can also take a view inflated elsewhere. bind either returns a binding with every field
 * set or throws, so callers never get a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/fragment_start_theory_exam.xml.
 */
public final class FragmentStartTheoryExamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final TextView secondValue;

    @NonNull
    public final TextView thirdValue;

    @NonNull
    public final SwitchCompat compatSwitch;

    @NonNull
    public final Button btnStartExam;

    /**
     * Private, so instances come only from bind, after every view has been checked non-null.
     */
    private FragmentStartTheoryExamBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView firstValue, @NonNull TextView secondValue, @NonNull TextView thirdValue, @NonNull SwitchCompat compatSwitch, @NonNull Button btnStartExam) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.compatSwitch = compatSwitch;
        this.btnStartExam = btnStartExam;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartTheoryExamBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no container to take layout parameters from
        // and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartTheoryExamBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment always off and adds the view itself below, so the returned root
        // is the layout's own LinearLayout rather than the parent. With attachToParent true and a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_start_theory_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartTheoryExamBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before looking it up, so a break out of this labelled block
        // leaves id pointing at the first missing view; views after it are never searched.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.firstValue;
            TextView firstValue = ViewBindings.findChildViewById(rootView, id);
            if (firstValue == null) {
                break missingId;
            }
            id = R.id.secondValue;
            TextView secondValue = ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }
            id = R.id.thirdValue;
            TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
            if (thirdValue == null) {
                break missingId;
            }
            id = R.id.compatSwitch;
            SwitchCompat compatSwitch = ViewBindings.findChildViewById(rootView, id);
            if (compatSwitch == null) {
                break missingId;
            }
            id = R.id.btnStartExam;
            Button btnStartExam = ViewBindings.findChildViewById(rootView, id);
            if (btnStartExam == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentStartTheoryExamBinding((LinearLayout) rootView, toolbar, firstValue, secondValue, thirdValue, compatSwitch, btnStartExam);
        }
        // getResourceName turns the numeric id into its full package:type/entry name; for example,
        // a missing button gives a message ending in id/btnStartExam.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
