/*
 * Holds a question list and a percentage toolbar under a LinearLayoutCompat root; the types and
 * their order match PercentageListBinding, only the field names differ.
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
public final class PercentageToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView listQuestion;

    @NonNull
    public final ToolbarWithPercentage percentageQuestion;

    /**
     * Stores the three views as given, list then toolbar; no view is looked up or checked here.
     */
    public PercentageToolbarBinding(@NonNull final LinearLayoutCompat rootView,
            @NonNull final RecyclerView listQuestion,
            @NonNull final ToolbarWithPercentage percentageQuestion) {
        this.rootView = rootView;
        this.listQuestion = listQuestion;
        this.percentageQuestion = percentageQuestion;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
