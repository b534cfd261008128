package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for the saved accident reports page content (res/layout/checklist_accident_report.xml): the new report button and the list.
 */
public final class ChecklistAccidentReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View newItem;

    @NonNull
    public final RecyclerView list;

    public ChecklistAccidentReportBinding(LinearLayout rootView, View newItem, RecyclerView list) {
        this.rootView = rootView;
        this.newItem = newItem;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ChecklistAccidentReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.newItem;
            View newItem = ViewBindings.findChildViewById(rootView, id);
            if (newItem == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new ChecklistAccidentReportBinding((LinearLayout) rootView, newItem, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
