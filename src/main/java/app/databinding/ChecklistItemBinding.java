/*
 * Holds the three child views of a checklist row plus its root; ChecklistViewHolder keeps the
 * binding and hands the root to RecyclerView. inflate creates checklist_item unattached, adds it
 * to the parent only when asked, then calls bind. bind finds icLock, itemPreview and itemText in
 * that order and casts the root to ConstraintLayout. The first missing child raises
 * NullPointerException with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for a checklist row: preview image, title and lock icon.
 */
public final class ChecklistItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icLock;

    @NonNull
    public final AppCompatImageView itemPreview;

    @NonNull
    public final AppCompatTextView itemText;

    public ChecklistItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icLock,
            @NonNull AppCompatImageView itemPreview,
            @NonNull AppCompatTextView itemText) {
        this.rootView = rootView;
        this.icLock = icLock;
        this.itemPreview = itemPreview;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row stays detached and its root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChecklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.checklist_item, parent, false);
        // The parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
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
    public static ChecklistItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the failure path reports the exact missing id.
        int id;
        missingId: {
            id = R.id.icLock;
            AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
            if (icLock == null) {
                break missingId;
            }

            id = R.id.itemPreview;
            AppCompatImageView itemPreview = ViewBindings.findChildViewById(rootView, id);
            if (itemPreview == null) {
                break missingId;
            }

            id = R.id.itemText;
            AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ChecklistItemBinding((ConstraintLayout) rootView, icLock, itemPreview, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
