/*
 * Binds the blog list layout: a button, a SwipeRefreshLayout and a RecyclerView, all under a
 * LinearLayout root. bind searches for the three children in a fixed order and builds the binding
 * only when all are found. The constructor also stores the swipe view a second time under
 * swipeRefreshLayout, so both fields reference one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for the blog (res/layout/fragment_blog.xml).
 */
public final class FragmentBlogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View button;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /** The same view as {@link #swipeRefresh}, under the name other code uses. */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentBlogBinding(LinearLayout rootView, View button, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = button;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        // Both fields point to one object, so a refresh listener or refreshing flag set through
        // either one is seen through the other.
        this.swipeRefreshLayout = swipeRefresh;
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
    public static FragmentBlogBinding bind(@NonNull View rootView) {
        // The checks run button, swipeRefresh, recyclerView; only the first missing view is
        // reported, since the break skips the later lookups.
        int id;
        missingId: {
            id = R.id.button;
            View button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the root must be a LinearLayout or
            // the cast throws.
            return new FragmentBlogBinding((LinearLayout) rootView, button, swipeRefresh, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
