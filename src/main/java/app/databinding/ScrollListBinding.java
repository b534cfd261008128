/*
 * Holds a RecyclerView and its LinearLayoutCompat container under a NestedScrollView root that
 * getRoot returns; callers pass in views they have already found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a list inside a scroll view.
 */
public final class ScrollListBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayoutCompat scrollContainer;

    @NonNull
    public final RecyclerView scrollList;

    /**
     * Only stores the three views; nothing checks them for null at run time.
     */
    public ScrollListBinding(
            @NonNull final NestedScrollView rootView,
            @NonNull final LinearLayoutCompat scrollContainer,
            @NonNull final RecyclerView scrollList) {
        this.rootView = rootView;
        this.scrollContainer = scrollContainer;
        this.scrollList = scrollList;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
