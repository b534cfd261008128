/*
 * Binds the smart study start layout to typed fields: a Toolbar, a question count TextView, and
 * the get started and maybe later Buttons. inflate inflates the layout and passes its root to
 * bind. bind looks up the four children in a fixed order and builds the binding only when all are
 * found. Otherwise it throws NullPointerException naming the first id that returned null.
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
 * View binding for res/layout/fragment_start_smart_study.xml.
 */
public final class FragmentStartSmartStudyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvQuestionCount;

    @NonNull
    public final Button btnGetStarted;

    @NonNull
    public final Button btnMaybeLater;

    private FragmentStartSmartStudyBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvQuestionCount, @NonNull Button btnGetStarted, @NonNull Button btnMaybeLater) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvQuestionCount = tvQuestionCount;
        this.btnGetStarted = btnGetStarted;
        this.btnMaybeLater = btnMaybeLater;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartSmartStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given layout parameters from a parent nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartSmartStudyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; the addView below does so only on request, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_start_smart_study, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartSmartStudyBinding bind(@NonNull View rootView) {
        // id is set before each lookup. If only btnMaybeLater is absent, the three earlier views
        // are found and the break leaves id at R.id.btnMaybeLater.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvQuestionCount;
            TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionCount == null) {
                break missingId;
            }
            id = R.id.btnGetStarted;
            Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (btnGetStarted == null) {
                break missingId;
            }
            id = R.id.btnMaybeLater;
            Button btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
            if (btnMaybeLater == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout for this cast.
            return new FragmentStartSmartStudyBinding((LinearLayout) rootView, toolbar, tvQuestionCount, btnGetStarted, btnMaybeLater);
        }
        // getResourceName turns that int back into a full name, for example one ending in
        // id/btnMaybeLater, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
