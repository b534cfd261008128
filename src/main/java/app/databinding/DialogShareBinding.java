/*
 * Binds a share dialog view tree rooted at a FrameLayout and exposes its default container,
 * unlock-bonus container and recycler view. bind takes an already inflated root, finds the three
 * children by ID in order and throws a NullPointerException naming the first one absent. The
 * public constructor builds a binding from views the caller supplies.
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
 * View binding for the share dialog (res/layout/dialog_share.xml).
 */
public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed only as View, as is containerUnlockBonus, so the lookup accepts any view class under
     * this ID, and callers must cast to use anything more specific.
     */
    @NonNull
    public final View containerDefault;

    @NonNull
    public final View containerUnlockBonus;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the given views unchecked; bind is the path that has already made sure each one was
     * found.
     */
    public DialogShareBinding(FrameLayout rootView, View containerDefault, View containerUnlockBonus, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.containerDefault = containerDefault;
        this.containerUnlockBonus = containerUnlockBonus;
        this.recyclerView = recyclerView;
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
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block skips the constructor call and lands on the error path,
        // with id still naming the lookup that failed.
        missingId: {
            id = R.id.containerDefault;
            View containerDefault = ViewBindings.findChildViewById(rootView, id);
            if (containerDefault == null) {
                break missingId;
            }

            id = R.id.containerUnlockBonus;
            View containerUnlockBonus = ViewBindings.findChildViewById(rootView, id);
            if (containerUnlockBonus == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views; the cast requires the root to be
            // a FrameLayout.
            return new DialogShareBinding((FrameLayout) rootView, containerDefault, containerUnlockBonus, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
