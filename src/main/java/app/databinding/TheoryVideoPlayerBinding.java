/*
 * Gives typed access to the video surface, touch-catching overlay, play icon and progress spinner
 * of the theory_video_player layout. Unlike bindings that create their own root, inflate adds the
 * layout straight into the given parent and binds that parent, so getRoot returns the caller's
 * container. bind checks the four views in order and throws a NullPointerException naming the
 * first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/theory_video_player.xml.
 */
public final class TheoryVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SurfaceView playingVideo;

    @NonNull
    public final View touchStealer;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ProgressBar progressBar;

    private TheoryVideoPlayerBinding(@NonNull View rootView, @NonNull SurfaceView playingVideo, @NonNull View touchStealer, @NonNull ImageView imgPlay, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.playingVideo = playingVideo;
        this.touchStealer = touchStealer;
        this.imgPlay = imgPlay;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TheoryVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the layout's views to a non-null parent, and
        // bind(parent) then finds them there.
        inflater.inflate(R.layout.theory_video_player, parent);
        return bind(parent);
    }

    @NonNull
    public static TheoryVideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. The order playingVideo, touchStealer, imgPlay,
        // progressBar decides which view the exception reports when several are absent.
        missingId: {
            id = R.id.playingVideo;
            SurfaceView playingVideo = ViewBindings.findChildViewById(rootView, id);
            if (playingVideo == null) {
                break missingId;
            }
            id = R.id.touchStealer;
            View touchStealer = ViewBindings.findChildViewById(rootView, id);
            if (touchStealer == null) {
                break missingId;
            }
            id = R.id.imgPlay;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // There is no cast here, so any View can serve as the root.
            return new TheoryVideoPlayerBinding(rootView, playingVideo, touchStealer, imgPlay, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
