/*
 * Binds the first intro page's layout to its description text and continue button. Only bind is
 * offered, so callers inflate the layout themselves and pass its root. The constructor is private,
 * which makes bind the only way to obtain an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for res/layout/fragment_intro1.xml: the welcome text and the continue button of
 * the first intro page.
 */
public final class FragmentIntro1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Button continueButton;

    private FragmentIntro1Binding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText,
            @NonNull Button continueButton) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntro1Binding bind(@NonNull View rootView) {
        // id names the view being looked up, so a missing one is reported by name.
        int id;
        // Lookups run description first, then button, so when both are absent only descriptionText
        // is reported.
        missingId: {
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            // The root passed in must be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new FragmentIntro1Binding((LinearLayout) rootView, descriptionText, continueButton);
        }
        // Reached only through a break; getResourceName renders the failed id in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
