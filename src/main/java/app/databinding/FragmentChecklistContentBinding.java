/*
 * Binds the checklist content layout: one RecyclerView inside a FrameLayout root. bind looks that
 * single child up by id and returns the binding, or throws a NullPointerException with the id's
 * resource name when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for the checklist content page (res/layout/fragment_checklist_content.xml).
 */
public final class FragmentChecklistContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerContent;

    public FragmentChecklistContentBinding(FrameLayout rootView, RecyclerView recyclerContent) {
        this.rootView = rootView;
        this.recyclerContent = recyclerContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentChecklistContentBinding bind(@NonNull View rootView) {
        // With only one lookup, id can only hold R.id.recyclerContent when the break fires, so the
        // error always names that view.
        int id;
        missingId: {
            id = R.id.recyclerContent;
            RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContent == null) {
                break missingId;
            }

            // The root must be a FrameLayout; another root type fails here with
            // ClassCastException.
            return new FragmentChecklistContentBinding((FrameLayout) rootView, recyclerContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
