/*
 * Binds the row layout for an accident report entry: a FrameLayout root holding the dateText
 * TextView. inflate creates the row without attaching it, optionally adds it to parent, and hands
 * it to bind. bind finds dateText by id or throws a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for a saved accident report row (res/layout/item_accident_report.xml).
 */
public final class ItemAccidentReportBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView dateText;

    public ItemAccidentReportBinding(FrameLayout rootView, TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccidentReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add getRoot() to a view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccidentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout params. The explicit
        // addView is the single attachment, and it needs parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_accident_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ItemAccidentReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // The FrameLayout cast runs only once dateText is found, so a root of another type
            // gives ClassCastException rather than the missing-view error.
            return new ItemAccidentReportBinding((FrameLayout) rootView, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
