/*
 * Binds the flagged questions list screen: a toolbar, a RecyclerView, an empty-state container and
 * a practice button. The one-argument inflate delegates to the three-argument inflate. That method
 * inflates fragment_flagged_questions_list, optionally attaches it, and passes the root to bind,
 * which resolves four ids before calling the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/fragment_flagged_questions_list.xml.
 */
public final class FragmentFlaggedQuestionsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound at the same time as recyclerView. Showing one and hiding the other is left to the code
     * that uses the binding.
     */
    @NonNull
    public final LinearLayout containerEmpty;

    @NonNull
    public final Button btnPracticeAllFlagged;

    /**
     * Private, so instances come only from bind, either directly or through inflate. Every
     * argument has therefore passed the null checks there.
     */
    private FragmentFlaggedQuestionsListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull LinearLayout containerEmpty, @NonNull Button btnPracticeAllFlagged) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.containerEmpty = containerEmpty;
        this.btnPracticeAllFlagged = btnPracticeAllFlagged;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlaggedQuestionsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlaggedQuestionsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always false here. With true, LayoutInflater.inflate would return the parent instead of
        // the inflated root, and bind would then search the wrong view. Passing parent still lets
        // the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.fragment_flagged_questions_list, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root as the view that gets bound. When
            // attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlaggedQuestionsListBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block with id set to the lookup that failed, so the code after the
        // block reports the first absent view.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.containerEmpty;
            LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (containerEmpty == null) {
                break missingId;
            }
            id = R.id.btnPracticeAllFlagged;
            Button btnPracticeAllFlagged = ViewBindings.findChildViewById(rootView, id);
            if (btnPracticeAllFlagged == null) {
                break missingId;
            }
            return new FragmentFlaggedQuestionsListBinding((LinearLayout) rootView, toolbar, recyclerView, containerEmpty, btnPracticeAllFlagged);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
