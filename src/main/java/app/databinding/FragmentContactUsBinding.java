/*
 * Binds the contact form layout under a FrameLayout root: an image, a title, three
 * AppCompatEditText inputs and an included layout that gets its own nested binding. bind finds the
 * children by id in order. For the include it finds the included root view and hands it to
 * IncludedLayoutBinding.bind, so one binding is nested inside another. Any absent id ends in a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for the contact form (res/layout/fragment_contact_us.xml): image goes back, title sends; firstInput is the email, thirdInput the name, secondInput the message; inEmailLayout is the sending overlay.
 */
public final class FragmentContactUsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatEditText firstInput;

    @NonNull
    public final AppCompatEditText thirdInput;

    @NonNull
    public final AppCompatEditText secondInput;

    /**
     * A nested binding rather than a View, built from the view found under R.id.inEmailLayout.
     */
    @NonNull
    public final IncludedLayoutBinding inEmailLayout;

    /**
     * The three input parameters share one type and run first, third, second; swapping arguments
     * compiles but binds the wrong field.
     */
    public FragmentContactUsBinding(FrameLayout rootView, ImageView image, TextView title, AppCompatEditText firstInput, AppCompatEditText thirdInput, AppCompatEditText secondInput, IncludedLayoutBinding inEmailLayout) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.firstInput = firstInput;
        this.thirdInput = thirdInput;
        this.secondInput = secondInput;
        this.inEmailLayout = inEmailLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentContactUsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the error names the first absent view in the order
        // image, title, firstInput, thirdInput, secondInput, inEmailLayout.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.firstInput;
            AppCompatEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.thirdInput;
            AppCompatEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.secondInput;
            AppCompatEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            // The include is found as a plain View first, so a missing include reports its own id
            // before any nested binding is attempted.
            id = R.id.inEmailLayout;
            View inEmailLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (inEmailLayoutView == null) {
                break missingId;
            }
            // Runs only after the include root is found; anything this nested bind throws passes
            // straight out of this method.
            IncludedLayoutBinding inEmailLayout = IncludedLayoutBinding.bind(inEmailLayoutView);

            // The root must be a FrameLayout or the cast throws ClassCastException.
            return new FragmentContactUsBinding((FrameLayout) rootView, image, title, firstInput, thirdInput, secondInput, inEmailLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
