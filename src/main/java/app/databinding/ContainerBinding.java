package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

/**
 * View binding that keeps only the root view of its layout.
 */
public final class ContainerBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only rootView is stored. The four child arguments are dropped, so this binding gives no
     * access to them.
     */
    public ContainerBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout itemContainer,
            @NonNull final LinearLayoutCompat itemContent,
            @NonNull final AppCompatImageView itemImage,
            @NonNull final ImageView itemIcon) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull View a() {
        return rootView;
    }
}
