/*
 * Binds the practice hazard clip layout: the hazard video player, the result and total score
 * texts, two buttons and a LinearLayout container. inflate creates the view tree from the layout
 * resource and hands it to bind, which resolves the six children in a fixed order. bind builds the
 * binding only when all six exist. Otherwise it throws a NullPointerException naming the first id
 * it could not find. getRoot returns the FrameLayout root for display.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.widget.hazard.HazardVideoPlayer;

/**
 * View binding for a practice clip: the hazard player and the result overlay with replay and back.
 */
public final class FragmentPracticeHazardVideoViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnPlayResult;

    @NonNull
    public final Button btnReplay;

    @NonNull
    public final LinearLayout containerDialogExitReview;

    @NonNull
    public final HazardVideoPlayer hazardPlayer;

    @NonNull
    public final TextView txtResult;

    @NonNull
    public final TextView txtTotalScore;

    public FragmentPracticeHazardVideoViewBinding(@NonNull FrameLayout rootView,
            @NonNull Button btnPlayResult,
            @NonNull Button btnReplay,
            @NonNull LinearLayout containerDialogExitReview,
            @NonNull HazardVideoPlayer hazardPlayer,
            @NonNull TextView txtResult,
            @NonNull TextView txtTotalScore) {
        // The constructor is public and does no checks, so a binding made directly holds whatever
        // views are passed; only bind looks them up from the layout.
        this.rootView = rootView;
        this.btnPlayResult = btnPlayResult;
        this.btnReplay = btnReplay;
        this.containerDialogExitReview = containerDialogExitReview;
        this.hazardPlayer = hazardPlayer;
        this.txtResult = txtResult;
        this.txtTotalScore = txtTotalScore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPracticeHazardVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPracticeHazardVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. The explicit addView handles attachToParent, which therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_practice_hazard_video_view, parent, false);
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
    public static FragmentPracticeHazardVideoViewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the failed id.
        int id;
        // Lookups run in this order: btnPlayResult, btnReplay, containerDialogExitReview,
        // hazardPlayer, txtResult, txtTotalScore. If btnReplay and txtResult were both absent,
        // btnReplay would be reported.
        missingId: {
            id = R.id.btnPlayResult;
            Button btnPlayResult = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayResult == null) {
                break missingId;
            }

            id = R.id.btnReplay;
            Button btnReplay = ViewBindings.findChildViewById(rootView, id);
            if (btnReplay == null) {
                break missingId;
            }

            id = R.id.containerDialogExitReview;
            LinearLayout containerDialogExitReview = ViewBindings.findChildViewById(rootView, id);
            if (containerDialogExitReview == null) {
                break missingId;
            }

            id = R.id.hazardPlayer;
            HazardVideoPlayer hazardPlayer = ViewBindings.findChildViewById(rootView, id);
            if (hazardPlayer == null) {
                break missingId;
            }

            id = R.id.txtResult;
            TextView txtResult = ViewBindings.findChildViewById(rootView, id);
            if (txtResult == null) {
                break missingId;
            }

            id = R.id.txtTotalScore;
            TextView txtTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalScore == null) {
                break missingId;
            }

            // The root must be a FrameLayout, matching getRoot's return type; a different root
            // element throws ClassCastException here.
            return new FragmentPracticeHazardVideoViewBinding((FrameLayout) rootView, btnPlayResult, btnReplay, containerDialogExitReview, hazardPlayer, txtResult, txtTotalScore);
        }
        // getResourceName turns the numeric id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
