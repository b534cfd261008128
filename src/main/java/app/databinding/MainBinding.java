/*
 * Wraps the FrameLayout root of the main layout and nothing else, so it exposes no child views.
 * inflate builds the main layout and hands the root to bind, which only casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import uk.syroza.R;

/**
 * View binding for res/layout/main.xml, MainActivity's content: the root nav host
 * (nav_host_fragment_content_main).
 */
public final class MainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MainBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // No child lookups are done, so bind never throws for missing views. It only needs the
        // root to be a FrameLayout, or the cast throws ClassCastException.
        return new MainBinding((FrameLayout) rootView);
    }
}
