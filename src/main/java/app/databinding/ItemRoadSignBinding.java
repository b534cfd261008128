/*
 * Caches the image, name text and description text of one road sign row. A binding can only come
 * from the static methods, since the constructor is private. inflate builds the item_road_sign
 * layout and passes its root to bind. bind finds the three children by ID and either returns a
 * binding or throws, naming the missing view. The fields are final and set once.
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
 * View binding of a road sign row: image, name and description.
 */
public final class ItemRoadSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView description;

    private ItemRoadSignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView image,
            @NonNull TextView name,
            @NonNull TextView description) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoadSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes from XML get no container to
        // apply to and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoadSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_road_sign, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true, because addView is called
            // on it directly.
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
    public static ItemRoadSignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks run image, name, description in order and stop at the first null, leaving
            // that view's ID in id for the error message.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast assumes a LinearLayout root.
            return new ItemRoadSignBinding((LinearLayout) rootView, image, name, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
