package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for a row that shows one content view: the share option image of
 * res/layout/checklist_car_item.xml, or a rule's web view that DravaNoAdapter builds itself
 * (kind 2).
 */
public final class ChecklistCarItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View content;

    public final int kind;

    public ChecklistCarItemBinding(@NonNull View rootView, @NonNull View content, int kind) {
        this.rootView = rootView;
        this.content = content;
        this.kind = kind;
    }

    /** The option image of checklist_car_item. */
    @NonNull
    public ImageView getImage() {
        return (ImageView) content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChecklistCarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChecklistCarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checklist_car_item, parent, false);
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
    public static ChecklistCarItemBinding bind(@NonNull View rootView) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ChecklistCarItemBinding(rootView, image, 0);
    }
}
