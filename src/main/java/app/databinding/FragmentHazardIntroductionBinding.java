/*
 * Binds the hazard perception introduction layout, exposing its done button, inner container,
 * percentage toolbar and YouTube player view. The inflate methods create the tree and hand it to
 * bind. bind checks the four children one after another and builds the binding only when all are
 * present. If any child is absent, bind stops at it and throws a NullPointerException naming that
 * id, so no partial binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import uk.syroza.R;
import uk.syroza.ui.main.common.ToolbarWithPercentage;

/**
 * View binding for the hazard perception introduction: toolbar, the YouTube video and the done button.
 */
public final class FragmentHazardIntroductionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * Inner LinearLayout found by its own id, separate from the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ToolbarWithPercentage toolbar;

    @NonNull
    public final YouTubePlayerView youtubePlayer;

    public FragmentHazardIntroductionBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton button,
            @NonNull LinearLayout container,
            @NonNull ToolbarWithPercentage toolbar,
            @NonNull YouTubePlayerView youtubePlayer) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.toolbar = toolbar;
        this.youtubePlayer = youtubePlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHazardIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHazardIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true the root is added to parent
        // afterwards, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.fragment_hazard_introduction, parent, false);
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
    public static FragmentHazardIntroductionBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. A break leaves it at the first id that could not be
        // found, checked in the order button, container, toolbar, youtubePlayer.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarWithPercentage toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.youtubePlayer;
            YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayer == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new FragmentHazardIntroductionBinding((LinearLayout) rootView, button, container, toolbar, youtubePlayer);
        }
        // Converts the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
