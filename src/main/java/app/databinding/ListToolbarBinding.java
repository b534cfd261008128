/*
 * Holds an answers list and its percentage toolbar under a LinearLayoutCompat root that getRoot
 * returns; callers pass in views they have already found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import uk.syroza.ui.main.common.ToolbarWithPercentage;

/**
 * View binding for a list with a percentage toolbar.
 */
public final class ListToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerAnswers;

    @NonNull
    public final ToolbarWithPercentage toolbarAnswers;

    /**
     * Only stores its arguments, list then toolbar; nothing checks them for null at run time.
     */
    public ListToolbarBinding(
            @NonNull final LinearLayoutCompat rootView,
            @NonNull final RecyclerView recyclerAnswers,
            @NonNull final ToolbarWithPercentage toolbarAnswers) {
        this.rootView = rootView;
        this.recyclerAnswers = recyclerAnswers;
        this.toolbarAnswers = toolbarAnswers;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
