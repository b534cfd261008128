/*
 * Holds a home item card's icon, title, subtitle, text LinearLayout and layoutRoot, with getRoot
 * returning the ConstraintLayout passed as rootView. It only keeps references and performs no
 * lookups of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/view_home_item_card.xml; HomeItemCardView looks the views up itself
 * and builds it with the constructor.
 */
public final class HomeItemCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutText;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Stores each argument as given without checking it. rootView and layoutRoot are separate
     * parameters, so getRoot() and layoutRoot are the same view only if the caller passes the same
     * view for both.
     */
    public HomeItemCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull ConstraintLayout layoutRoot,
            @NonNull LinearLayout layoutText, @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.layoutRoot = layoutRoot;
        this.layoutText = layoutText;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
