/*
 * Binds the single question layout to typed fields: a Toolbar, an explain Button, an action Button
 * and a nested TheoryQuestionBinding for the question content. inflate inflates the layout and
 * passes the root to bind. bind looks up each child in order and turns the content view into its
 * own binding, then builds this binding once all views are found. If a view is absent, it throws
 * NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/fragment_single_question.xml.
 */
public final class FragmentSingleQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Holds a nested binding rather than a view; it is built in bind from the view found under
     * containerContent.
     */
    @NonNull
    public final TheoryQuestionBinding containerContent;

    @NonNull
    public final Button btnExplain;

    @NonNull
    public final Button actionButton;

    private FragmentSingleQuestionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TheoryQuestionBinding containerContent, @NonNull Button btnExplain, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.containerContent = containerContent;
        this.btnExplain = btnExplain;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSingleQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSingleQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_single_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSingleQuestionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.containerContent;
            // The content view is found first as a plain View, because it is only a root to be
            // handed to the nested binding.
            View containerContentView = ViewBindings.findChildViewById(rootView, id);
            if (containerContentView == null) {
                break missingId;
            }
            // TheoryQuestionBinding.bind receives the view found under containerContent, so the
            // nested binding is rooted at that view rather than at rootView.
            TheoryQuestionBinding containerContent = TheoryQuestionBinding.bind(containerContentView);
            // The button lookups go on only after the nested binding exists, so its result is
            // ready for the constructor below.
            id = R.id.btnExplain;
            Button btnExplain = ViewBindings.findChildViewById(rootView, id);
            if (btnExplain == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout for this cast.
            return new FragmentSingleQuestionBinding((LinearLayout) rootView, toolbar, containerContent, btnExplain, actionButton);
        }
        // The full resource name of the absent id, for example one ending in id/btnExplain, goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
