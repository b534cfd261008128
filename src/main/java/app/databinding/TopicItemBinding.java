/*
 * Binds the seven child views of the topic_item row layout: the name and description texts, the
 * topic icon, a lock icon with its tint overlay, and the Sector background with its label for the
 * score. Callers either inflate a fresh row, optionally attaching it to a parent, or bind a view
 * that is already inflated; both paths end in bind. bind fails fast with a NullPointerException
 * naming the first absent ID rather than returning a binding with null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.theory.practice.topics.widget.Sector;

/**
 * View binding for a theory topic row: icon, name, answered counts, score circle and lock.
 */
public final class TopicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView imgLock;

    @NonNull
    public final TextView name;

    @NonNull
    public final View viewLockTint;

    @NonNull
    public final Sector viewProgressIndicatorBackground;

    @NonNull
    public final TextView viewProgressIndicatorLabel;

    /**
     * Public, so code outside bind can build a binding from views it already holds. The
     * annotations are not enforced at runtime, so nulls passed here are stored as they are.
     */
    public TopicItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView description,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView imgLock,
            @NonNull TextView name,
            @NonNull View viewLockTint,
            @NonNull Sector viewProgressIndicatorBackground,
            @NonNull TextView viewProgressIndicatorLabel) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.imgLock = imgLock;
        this.name = name;
        this.viewLockTint = viewLockTint;
        this.viewProgressIndicatorBackground = viewProgressIndicatorBackground;
        this.viewProgressIndicatorLabel = viewProgressIndicatorLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent: the row is created unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the row is added only below and only when asked. With
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.topic_item, parent, false);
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
    public static TopicItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run description, image, imgLock, name, viewLockTint,
        // viewProgressIndicatorBackground, viewProgressIndicatorLabel, and id holds the current
        // one. So if imgLock and name are both absent, the exception names imgLock.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imgLock;
            AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.viewLockTint;
            View viewLockTint = ViewBindings.findChildViewById(rootView, id);
            if (viewLockTint == null) {
                break missingId;
            }

            id = R.id.viewProgressIndicatorBackground;
            // findChildViewById is generic, so this assignment casts to Sector. A view with this
            // ID of another type throws ClassCastException here, not a NullPointerException.
            Sector viewProgressIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressIndicatorBackground == null) {
                break missingId;
            }

            id = R.id.viewProgressIndicatorLabel;
            TextView viewProgressIndicatorLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressIndicatorLabel == null) {
                break missingId;
            }

            // Requires the row's root to be a ConstraintLayout.
            return new TopicItemBinding((ConstraintLayout) rootView, description, image, imgLock, name, viewLockTint, viewProgressIndicatorBackground, viewProgressIndicatorLabel);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
