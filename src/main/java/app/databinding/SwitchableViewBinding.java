package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

/**
 * View binding shared by several layouts; {@code type} tells which layout
 * the root view belongs to.
 */
public final class SwitchableViewBinding implements a_2 {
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

    @Override
    public @NonNull View a() {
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
}
