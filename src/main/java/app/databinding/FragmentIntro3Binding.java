/*
 * Binds the third intro page's layout to its skip and next buttons. Callers inflate the layout on
 * their own and pass the root to bind, which is the only way to get an instance because the
 * constructor is private.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for res/layout/fragment_intro3.xml: the skip and next (watch the tutorial) buttons
 * of the third intro page.
 */
public final class FragmentIntro3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button skipButton;

    @NonNull
    public final Button nextButton;

    private FragmentIntro3Binding(@NonNull LinearLayout rootView, @NonNull Button skipButton,
            @NonNull Button nextButton) {
        this.rootView = rootView;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntro3Binding bind(@NonNull View rootView) {
        // id names the view being looked up, so a missing one is reported by name.
        int id;
        // skipButton is tried before nextButton, so if both are absent the error names skipButton.
        missingId: {
            id = R.id.skipButton;
            Button skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            id = R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout.
            return new FragmentIntro3Binding((LinearLayout) rootView, skipButton, nextButton);
        }
        // id holds whichever lookup failed, and its resource name becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
