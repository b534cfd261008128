/*
 * Holds typed references to the score text, thumbnail image and title text of one clip result row.
 * Both inflate overloads inflate the item_hazard_result layout and hand its root to bind, which
 * resolves the three children by ID. bind also works on a row that was inflated elsewhere. The
 * constructor is public and does not look anything up, so callers using it directly must supply
 * matching views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for an exam clip result row: thumbnail, clip title and score.
 */
public final class ItemHazardResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView score;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    public ItemHazardResultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView score,
            @NonNull ImageView thumbnail,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.score = score;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHazardResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHazardResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false, parent only supplies layout parameters for the row. Adding it is done
        // by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_hazard_result, parent, false);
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
    public static ItemHazardResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its ID in id, so a break leaves id naming the view that was
            // not found. The checks run score, thumbnail, title in that order, so only the first
            // missing one is reported.
            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemHazardResultBinding((LinearLayout) rootView, score, thumbnail, title);
        }
        // getResourceName turns id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
