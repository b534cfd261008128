/*
 * Binds a clip tile: a FrameLayout root with a thumbnail ImageView, position and score text views,
 * a rim View, and two TextView overlays, one for play and one tinted. inflate builds the tile
 * without attaching it and optionally adds it to parent before calling bind. bind finds each view
 * by id in a fixed order and throws a NullPointerException naming the first missing one. Callers
 * can also build the binding directly through the public constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for a clip tile: thumbnail, position, score and the locked and play overlays.
 */
public final class ItemHazardClipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final TextView textPosition;

    @NonNull
    public final TextView textScore;

    @NonNull
    public final View viewBlueRim;

    /**
     * Declared as a TextView, and the same holds for viewTintedOverlay. The layout element with
     * this id must therefore be a TextView or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView viewPlayBtnOverlay;

    @NonNull
    public final TextView viewTintedOverlay;

    /**
     * Stores each argument as given. Nothing ties it to item_hazard_clip, so any views of matching
     * types can be passed.
     */
    public ItemHazardClipBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageThumbnail,
            @NonNull TextView textPosition,
            @NonNull TextView textScore,
            @NonNull View viewBlueRim,
            @NonNull TextView viewPlayBtnOverlay,
            @NonNull TextView viewTintedOverlay) {
        this.rootView = rootView;
        this.imageThumbnail = imageThumbnail;
        this.textPosition = textPosition;
        this.textScore = textScore;
        this.viewBlueRim = viewBlueRim;
        this.viewPlayBtnOverlay = viewPlayBtnOverlay;
        this.viewTintedOverlay = viewTintedOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHazardClipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no parent-derived layout
        // params and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHazardClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, if given, is used here only for layout params. The addView below does the
        // attaching, and it requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_hazard_clip, parent, false);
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
    public static ItemHazardClipBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is imageThumbnail, textPosition, textScore, viewBlueRim,
        // viewPlayBtnOverlay, then viewTintedOverlay. When several are missing, id holds the
        // earliest; for example, missing textScore and viewBlueRim reports only textScore.
        missingId: {
            id = R.id.imageThumbnail;
            ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imageThumbnail == null) {
                break missingId;
            }

            id = R.id.textPosition;
            TextView textPosition = ViewBindings.findChildViewById(rootView, id);
            if (textPosition == null) {
                break missingId;
            }

            id = R.id.textScore;
            TextView textScore = ViewBindings.findChildViewById(rootView, id);
            if (textScore == null) {
                break missingId;
            }

            id = R.id.viewBlueRim;
            View viewBlueRim = ViewBindings.findChildViewById(rootView, id);
            if (viewBlueRim == null) {
                break missingId;
            }

            id = R.id.viewPlayBtnOverlay;
            TextView viewPlayBtnOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayBtnOverlay == null) {
                break missingId;
            }

            id = R.id.viewTintedOverlay;
            TextView viewTintedOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewTintedOverlay == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all lookups, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new ItemHazardClipBinding((FrameLayout) rootView, imageThumbnail, textPosition, textScore, viewBlueRim, viewPlayBtnOverlay, viewTintedOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
