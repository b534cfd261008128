/*
 * Gives typed access to a tutor clip row's title text and the two image views named watched and
 * lock. inflate builds item_theory_tutor_clip and passes the root to bind. bind resolves title,
 * watched and lock by ID, in that order, and returns the binding only when all three exist.
 * Otherwise bind throws a NullPointerException naming the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding of a theory tutor clip row: title, watched mark and lock.
 */
public final class ItemTheoryTutorClipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatImageView watched;

    @NonNull
    public final AppCompatImageView lock;

    private ItemTheoryTutorClipBinding(@NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull AppCompatImageView watched,
            @NonNull AppCompatImageView lock) {
        this.rootView = rootView;
        this.title = title;
        this.watched = watched;
        this.lock = lock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTheoryTutorClipBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent: nothing is attached and the root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTheoryTutorClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching is done below by addView,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_theory_tutor_clip, parent, false);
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
    public static ItemTheoryTutorClipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.watched;
            AppCompatImageView watched = ViewBindings.findChildViewById(rootView, id);
            if (watched == null) {
                break missingId;
            }

            id = R.id.lock;
            // The generic lookup casts its result to AppCompatImageView, so a view of another
            // class with this ID fails with ClassCastException rather than being reported missing.
            AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            return new ItemTheoryTutorClipBinding((LinearLayout) rootView, title, watched, lock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
