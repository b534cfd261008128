/*
 * Gives one photo grid cell typed access to its image and its remove control. The inflate
 * overloads inflate item_report_photo and pass the root to bind. bind looks up both children by ID
 * and fails with the name of the first one missing. The constructor is public and, unlike bind,
 * does not check its arguments, so it accepts whatever views a caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for a cell of the accident report photo grid (res/layout/item_report_photo.xml).
 */
public final class ItemReportPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View btnRemove;

    public ItemReportPhotoBinding(FrameLayout rootView, ImageView image, View btnRemove) {
        this.rootView = rootView;
        this.image = image;
        this.btnRemove = btnRemove;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_report_photo, parent, false);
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
    public static ItemReportPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            // btnRemove is looked up as a plain View, so a view of any class with this ID
            // satisfies the lookup.
            View btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root must be a FrameLayout, or the
            // cast throws.
            return new ItemReportPhotoBinding((FrameLayout) rootView, image, btnRemove);
        }
        // getResourceName turns the stored id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
