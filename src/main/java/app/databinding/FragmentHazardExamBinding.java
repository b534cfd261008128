/*
 * Binds the hazard exam screen: a HazardVideoPlayer and a box holding the next and results
 * buttons. inflate builds fragment_hazard_exam, optionally attaches it, and passes the root to
 * bind. bind resolves four ids in order and calls the public constructor. Unlike the other
 * bindings here, the root is a FrameLayout, so getRoot returns that type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.widget.hazard.HazardVideoPlayer;

/**
 * View binding for the hazard exam: the hazard player and the box with next and results buttons.
 */
public final class FragmentHazardExamBinding implements ViewBinding {
    /**
     * Unlike the LinearLayout roots of the other screens, this root is a FrameLayout, and the cast
     * in bind checks for that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound whether or not it is showing. Its visibility and that of its two buttons are left to
     * the code that uses the binding.
     */
    @NonNull
    public final LinearLayout containerDialog;

    @NonNull
    public final Button dialogNext;

    @NonNull
    public final Button dialogToResults;

    @NonNull
    public final HazardVideoPlayer hazardPlayer;

    /**
     * Public and unchecked: the annotations are not enforced at runtime. dialogNext and
     * dialogToResults are both Buttons, so swapping them compiles but reverses which button is
     * which.
     */
    public FragmentHazardExamBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout containerDialog,
            @NonNull Button dialogNext,
            @NonNull Button dialogToResults,
            @NonNull HazardVideoPlayer hazardPlayer) {
        this.rootView = rootView;
        this.containerDialog = containerDialog;
        this.dialogNext = dialogNext;
        this.dialogToResults = dialogToResults;
        this.hazardPlayer = hazardPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHazardExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHazardExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflated root as the return value. Passing parent still supplies layout
        // params for it.
        View root = inflater.inflate(R.layout.fragment_hazard_exam, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The single-argument inflate
            // passes null with false.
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
    public static FragmentHazardExamBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.containerDialog;
            LinearLayout containerDialog = ViewBindings.findChildViewById(rootView, id);
            if (containerDialog == null) {
                break missingId;
            }

            id = R.id.dialogNext;
            Button dialogNext = ViewBindings.findChildViewById(rootView, id);
            if (dialogNext == null) {
                break missingId;
            }

            id = R.id.dialogToResults;
            Button dialogToResults = ViewBindings.findChildViewById(rootView, id);
            if (dialogToResults == null) {
                break missingId;
            }

            id = R.id.hazardPlayer;
            // The lookup casts to HazardVideoPlayer on assignment. A view of another class at this
            // id throws ClassCastException here instead of breaking out of the block.
            HazardVideoPlayer hazardPlayer = ViewBindings.findChildViewById(rootView, id);
            if (hazardPlayer == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed.
            return new FragmentHazardExamBinding((FrameLayout) rootView, containerDialog, dialogNext, dialogToResults, hazardPlayer);
        }
        // For example, if the player is absent but the dialog views exist, id holds
        // R.id.hazardPlayer here. The message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
