/*
 * Binds the four required views of the tutorial's introduction layout. bind looks each id up under
 * the given view in a fixed order and stops at the first one not found, naming it in the
 * exception; when all are found it casts the view to ConstraintLayout and hands everything to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for the tutorial's introduction step (res/layout/container.xml): the logo, the theory
 * and hazard buttons, and the view that takes the status bar inset.
 */
public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnHazard;

    @NonNull
    public final LinearLayoutCompat btnTheory;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final View topInsets;

    /**
     * Parameter names differ from the fields they fill: itemContainer becomes btnHazard,
     * itemContent btnTheory, itemImage logo and itemIcon topInsets.
     */
    public ContainerBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout itemContainer,
            @NonNull final LinearLayoutCompat itemContent,
            @NonNull final AppCompatImageView itemImage,
            @NonNull final View itemIcon) {
        this.rootView = rootView;
        this.btnHazard = itemContainer;
        this.btnTheory = itemContent;
        this.logo = itemImage;
        this.topInsets = itemIcon;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ContainerBinding bind(@NonNull View view) {
        // Set to each id just before its lookup, so when a lookup fails and the block is left, id
        // still holds that view's id for the message.
        int id;
        missingId: {
            id = R.id.btnHazard;
            LinearLayout btnHazard = ViewBindings.findChildViewById(view, id);
            if (btnHazard == null) {
                break missingId;
            }
            id = R.id.btnTheory;
            LinearLayoutCompat btnTheory = ViewBindings.findChildViewById(view, id);
            if (btnTheory == null) {
                break missingId;
            }
            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(view, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.topInsets;
            View topInsets = ViewBindings.findChildViewById(view, id);
            if (topInsets == null) {
                break missingId;
            }
            // The cast runs only after all four lookups succeed, so a root of another type throws
            // ClassCastException here instead of the absent-view NullPointerException.
            return new ContainerBinding((ConstraintLayout) view, btnHazard, btnTheory, logo, topInsets);
        }
        // For example, if logo is absent, id is still R.id.logo and the message ends with that
        // id's full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
