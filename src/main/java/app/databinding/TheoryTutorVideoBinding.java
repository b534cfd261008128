/*
 * Wraps the theory_tutor_video layout so callers get its clip player and close button as typed
 * fields without repeated lookups. Both inflate overloads end in bind. bind looks each view up in
 * a fixed order and either returns a binding with both fields set or throws naming the first
 * missing ID. The layout root must be a FrameLayout, because bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.theory.tutor.video.ClipPlayerView;

/**
 * View binding of the theory tutor clip player: the video and the close button.
 */
public final class TheoryTutorVideoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ClipPlayerView playerView;

    @NonNull
    public final AppCompatImageView btnClose;

    private TheoryTutorVideoBinding(@NonNull FrameLayout rootView,
            @NonNull ClipPlayerView playerView,
            @NonNull AppCompatImageView btnClose) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TheoryTutorVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TheoryTutorVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params, and attaching is left to
        // the flag below. With attachToParent true, parent must be non-null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.theory_tutor_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static TheoryTutorVideoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so breaking out leaves it on the first view not found. For
        // example, if playerView is present but btnClose is absent, the message names btnClose.
        missingId: {
            id = R.id.playerView;
            ClipPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new TheoryTutorVideoBinding((FrameLayout) rootView, playerView, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
