/*
 * Binds the hazard video player's views: the SurfaceView for the video, a touch area, the
 * HazardMarkerStrip, the play, pause and close image buttons, and the top and bottom inset views.
 * There is no inflate here, so the caller supplies a root that already contains these views. bind
 * searches under that root for each id in a fixed order. It either returns a binding holding all
 * of them or throws a NullPointerException naming the first id it could not find. getMarkerStrip
 * hands back the same strip as the public hazardMarkers field.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.widget.hazard.HazardMarkerStrip;

/**
 * View binding for HazardVideoPlayer: the video, the touch area, the marker strip and the player buttons.
 */
public final class HazardVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View bottomInsets;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final HazardMarkerStrip hazardMarkers;

    @NonNull
    public final AppCompatImageView pauseButton;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final View topInsets;

    @NonNull
    public final View touchArea;

    @NonNull
    public final SurfaceView video;

    /**
     * Public, so a caller that already holds the views can build the binding without bind. Each
     * argument is stored as given and nothing is checked, so a null passed despite the annotations
     * only surfaces when that field is used.
     */
    public HazardVideoPlayerBinding(@NonNull View rootView,
            @NonNull View bottomInsets,
            @NonNull AppCompatImageView closeButton,
            @NonNull HazardMarkerStrip hazardMarkers,
            @NonNull AppCompatImageView pauseButton,
            @NonNull AppCompatImageView playButton,
            @NonNull View topInsets,
            @NonNull View touchArea,
            @NonNull SurfaceView video) {
        this.rootView = rootView;
        this.bottomInsets = bottomInsets;
        this.closeButton = closeButton;
        this.hazardMarkers = hazardMarkers;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.topInsets = topInsets;
        this.touchArea = touchArea;
        this.video = video;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static HazardVideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a lookup returns null and the break leaves the
        // block, getResourceName can report which view was missing. With several missing, the
        // earliest in this order is named, from bottomInsets first to video last.
        missingId: {
            id = R.id.bottomInsets;
            View bottomInsets = ViewBindings.findChildViewById(rootView, id);
            if (bottomInsets == null) {
                break missingId;
            }

            id = R.id.closeButton;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.hazardMarkers;
            HazardMarkerStrip hazardMarkers = ViewBindings.findChildViewById(rootView, id);
            if (hazardMarkers == null) {
                break missingId;
            }

            id = R.id.pauseButton;
            AppCompatImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.playButton;
            AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.topInsets;
            View topInsets = ViewBindings.findChildViewById(rootView, id);
            if (topInsets == null) {
                break missingId;
            }

            id = R.id.touchArea;
            View touchArea = ViewBindings.findChildViewById(rootView, id);
            if (touchArea == null) {
                break missingId;
            }

            id = R.id.video;
            SurfaceView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // rootView is kept as a plain View, so the root needs no particular type, unlike the
            // bindings that cast their root.
            return new HazardVideoPlayerBinding((View) rootView, bottomInsets, closeButton, hazardMarkers, pauseButton, playButton, topInsets, touchArea, video);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The strip the touches are marked on. */
    @NonNull
    public HazardMarkerStrip getMarkerStrip() {
        // Returns the same object as hazardMarkers, for callers that read the strip through a
        // method rather than the field.
        return hazardMarkers;
    }
}
