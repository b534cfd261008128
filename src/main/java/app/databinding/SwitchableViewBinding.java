package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding shared by several layouts; {@code type} tells which layout
 * the root view belongs to.
 */
public final class SwitchableViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * type is stored unchecked, and a() casts the root only for 0, 3, 4 and 5.
     */
    public final int type;

    @Nullable
    public final View inactiveLayout;

    @Nullable
    public final View otherView;

    public SwitchableViewBinding(@NonNull final View rootView,
            @Nullable final View inactiveLayout, @Nullable final View otherView,
            final int type) {
        this.type = type;
        this.rootView = rootView;
        this.inactiveLayout = inactiveLayout;
        this.otherView = otherView;
    }

    /**
     * textDescription is stored in inactiveLayout and descriptionView in otherView. With this
     * constructor, inactiveLayout therefore holds an AppCompatTextView and is never null unless a
     * null is passed.
     */
    public SwitchableViewBinding(@NonNull final View fileView,
            @Nullable final AppCompatImageView descriptionView,
            @NonNull final AppCompatTextView textDescription, int type) {
        this.type = type;
        this.rootView = fileView;
        this.otherView = descriptionView;
        this.inactiveLayout = textDescription;
    }

    // The two views by the names the layouts' users give them: the image (or first text) and the
    // text. res/layout/switchable_view.xml and the layouts bound the same way use the ids firstView
    // and secondView.

    @Nullable
    public View getFirstView() {
        return otherView;
    }

    @Nullable
    public View getSecondView() {
        return inactiveLayout;
    }

    @NonNull
    public TextView getSecond() {
        return (TextView) inactiveLayout;
    }

    @NonNull
    public ImageView getThird() {
        return (ImageView) otherView;
    }

    @Override
    public @NonNull View getRoot() {
        View layout;
        // The casts check that the root has the type of its layout.
        switch (type) {
            case 0: {
                layout = (LinearLayoutCompat) rootView;

                break;
            }
            case 3: {
                layout = (LinearLayout) rootView;

                break;
            }
            case 4: {
                layout = (ConstraintLayout) rootView;

                break;
            }
            case 5: {
                layout = (LinearLayout) rootView;

                break;
            }
            // Types 1, 2 and any other value return the root without a cast, so its class is not
            // checked.
            default: {
                layout = rootView;

                break;
            }
        }

        return layout;
    }

    /** The layout is a merge: its views are added to parent, which becomes the root. */
    @NonNull
    public static SwitchableViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.switchable_view, parent);
        return bind(parent);
    }

    /**
     * Looks up firstView and secondView under {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static SwitchableViewBinding bind(@NonNull View rootView) {
        int id = R.id.firstView;
        View firstView = ViewBindings.findChildViewById(rootView, id);
        if (firstView != null) {
            id = R.id.secondView;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView != null) {
                return new SwitchableViewBinding(rootView, secondView, firstView, 1);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
