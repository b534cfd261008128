/*
 * Wraps the layout used to replay an exam clip, whose only required child is the hazard video
 * player. inflate builds the tree from the layout resource and passes it to bind. bind either
 * returns a binding holding that player or throws, naming the absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.widget.hazard.HazardVideoPlayer;

/**
 * View binding for replaying an exam clip with its scoring windows.
 */
public final class FragmentHazardExamResultVideoViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HazardVideoPlayer hazardPlayer;

    public FragmentHazardExamResultVideoViewBinding(@NonNull FrameLayout rootView,
            @NonNull HazardVideoPlayer hazardPlayer) {
        this.rootView = rootView;
        this.hazardPlayer = hazardPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHazardExamResultVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHazardExamResultVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so parent only supplies layout params. The
        // addView below attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_hazard_exam_result_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentHazardExamResultVideoViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hazardPlayer;
            HazardVideoPlayer hazardPlayer = ViewBindings.findChildViewById(rootView, id);
            if (hazardPlayer == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout for this cast to succeed.
            return new FragmentHazardExamResultVideoViewBinding((FrameLayout) rootView, hazardPlayer);
        }
        // Reached only after a break, with id still set to the hazardPlayer id whose view was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
