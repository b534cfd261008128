/*
 * Holds a questions list and its percentage toolbar under a LinearLayoutCompat root that getRoot
 * returns; it has the same shape as ListToolbarBinding with different field names.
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
public final class PercentageListBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerQuestions;

    @NonNull
    public final ToolbarWithPercentage toolbarQuestions;

    /**
     * Stores its arguments without any lookup or null check; the list comes before the toolbar,
     * matching field order.
     */
    public PercentageListBinding(@NonNull final LinearLayoutCompat rootView,
            @NonNull final RecyclerView recyclerQuestions,
            @NonNull final ToolbarWithPercentage toolbarQuestions) {
        this.rootView = rootView;
        this.recyclerQuestions = recyclerQuestions;
        this.toolbarQuestions = toolbarQuestions;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
