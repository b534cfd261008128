/*
 * Binds the smart study explanation layout to typed fields: a Toolbar, a LinearLayout container,
 * two tip TextViews and a close Button. inflate inflates the layout and passes the root to bind.
 * bind looks up the five children in a fixed order and builds the binding only when all are
 * present. The first absent one stops the chain, and its id is named in a NullPointerException.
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
 * View binding for res/layout/fragment_smart_study_explanation.xml.
 */
public final class FragmentSmartStudyExplanationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The container is held only as a LinearLayout, and the tip views are found by their own ids,
     * so each is required on its own.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvTipEasyLearning;

    @NonNull
    public final TextView tvTipLongTerm;

    @NonNull
    public final Button btnClose;

    private FragmentSmartStudyExplanationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout container, @NonNull TextView tvTipEasyLearning, @NonNull TextView tvTipLongTerm, @NonNull Button btnClose) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.tvTipEasyLearning = tvTipEasyLearning;
        this.tvTipLongTerm = tvTipLongTerm;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartStudyExplanationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartStudyExplanationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is not attached by the inflater; addView below attaches it when asked, so a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_smart_study_explanation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartStudyExplanationBinding bind(@NonNull View rootView) {
        // id holds the id of the current lookup. If both tips are absent, id still holds
        // tvTipEasyLearning at the break, so only that one is named.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.tvTipEasyLearning;
            TextView tvTipEasyLearning = ViewBindings.findChildViewById(rootView, id);
            if (tvTipEasyLearning == null) {
                break missingId;
            }
            id = R.id.tvTipLongTerm;
            TextView tvTipLongTerm = ViewBindings.findChildViewById(rootView, id);
            if (tvTipLongTerm == null) {
                break missingId;
            }
            // The close control must be a Button, or this assignment fails with a
            // ClassCastException.
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout for this cast.
            return new FragmentSmartStudyExplanationBinding((LinearLayout) rootView, toolbar, container, tvTipEasyLearning, tvTipLongTerm, btnClose);
        }
        // getResourceName gives the full name of the failed id, for example one ending in
        // id/btnClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
