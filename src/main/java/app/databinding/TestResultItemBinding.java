package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one row of the test results list (res/layout/item_test_result.xml). The
 * adapter looks the views up itself and builds the binding with the constructor.
 */
public final class TestResultItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The flag toggle of the row.
     */
    @NonNull
    public final FrameLayout frame;

    /**
     * The question number.
     */
    @NonNull
    public final TextView label;

    /**
     * The question text.
     */
    @NonNull
    public final TextView body;

    public TestResultItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
            @NonNull TextView label, @NonNull TextView body) {
        this.rootView = rootView;
        this.frame = frame;
        this.label = label;
        this.body = body;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
