/*
 * Binds the advice tab layout, whose root is a NestedScrollView holding a blog button and a
 * RecyclerView checklist. bind finds the two children by id in that order and builds the binding,
 * or throws a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for the advice tab (res/layout/fragment_checklist.xml): the blog button and the checklist.
 */
public final class FragmentChecklistBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Plain View, so only View methods such as click listeners are available without a cast.
     */
    @NonNull
    public final View btnBlog;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentChecklistBinding(NestedScrollView rootView, View btnBlog, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBlog = btnBlog;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentChecklistBinding bind(@NonNull View rootView) {
        // If btnBlog is absent, the break fires with id still R.id.btnBlog and recyclerView is
        // never looked up.
        int id;
        missingId: {
            id = R.id.btnBlog;
            View btnBlog = ViewBindings.findChildViewById(rootView, id);
            if (btnBlog == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a NestedScrollView or the cast throws ClassCastException.
            return new FragmentChecklistBinding((NestedScrollView) rootView, btnBlog, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
