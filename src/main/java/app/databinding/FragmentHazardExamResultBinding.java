/*
 * Gives typed access to the hazard exam result layout so callers can reach each child view without
 * doing their own lookups. Both inflate methods build the view tree from the layout resource and
 * end in bind. bind resolves every child by id and only then constructs the binding, so a binding
 * never exists with a field unset.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import uk.syroza.R;

/**
 * View binding for the hazard exam results: toolbar, the percentage circle, pass or fail text and the clip results.
 */
public final class FragmentHazardExamResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView percentageText;

    @NonNull
    public final CircularProgressBar progressView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final Toolbar toolbar;

    public FragmentHazardExamResultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView percentageText,
            @NonNull CircularProgressBar progressView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView resultText,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.percentageText = percentageText;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.resultText = resultText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHazardExamResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHazardExamResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false and uses parent only to build layout params. Attaching
        // happens through addView below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_hazard_exam_result, parent, false);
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
    public static FragmentHazardExamResultBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so if the block is left early, id still holds the
        // id that was not found. Lookups run in the order written, so only the first absent view
        // is reported.
        int id;
        missingId: {
            id = R.id.percentageText;
            TextView percentageText = ViewBindings.findChildViewById(rootView, id);
            if (percentageText == null) {
                break missingId;
            }

            id = R.id.progressView;
            CircularProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.resultText;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new FragmentHazardExamResultBinding((LinearLayout) rootView, percentageText, progressView, recyclerView, resultText, toolbar);
        }
        // getResourceName yields the package:type/name form of the id, which gives the exception
        // message a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
