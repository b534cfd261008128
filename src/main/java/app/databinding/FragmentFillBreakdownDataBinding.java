/*
 * Gives the breakdown cover form typed, final references to its views so that callers need no
 * repeated lookups. The static bind walks a view tree that is already inflated and resolves
 * eighteen child ids in a fixed order. It then passes them, with the root, to the constructor, and
 * getRoot hands that root back. The class offers bind but no inflate helper, so a caller inflates
 * the layout first and then calls bind. Every field is assigned once, so the binding matches only
 * the tree it was bound to. A newly inflated tree needs a new bind call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.syroza.R;

/**
 * View binding for the breakdown cover form (res/layout/fragment_fill_breakdown_data.xml): continueButton is the privacy consent row, closeButton the news consent row and cancelButton the submit button, as the form's click listener uses them.
 */
public final class FragmentFillBreakdownDataBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. That method narrows ViewBinding's View return type
     * to ScrollView, so callers get the concrete type without casting.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final View backArrow;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText firstName;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputEditText lastName;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout confirmEmailLayout;

    @NonNull
    public final TextInputEditText confirmEmail;

    /**
     * Typed as a plain View, as are closeButton, cancelButton and both submit views. Without a
     * cast, only generic View methods such as click listeners, enabled state and visibility are
     * available.
     */
    @NonNull
    public final View continueButton;

    @NonNull
    public final ImageView privacyIcon;

    @NonNull
    public final View closeButton;

    @NonNull
    public final ImageView newsIcon;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final View cancelButton;

    /**
     * Both this view and btnNonactiveSubmit are bound together, and bind fails if either is
     * absent. Bind does not choose which one shows, so that switching is the caller's job.
     */
    @NonNull
    public final View btnActiveSubmit;

    @NonNull
    public final View btnNonactiveSubmit;

    public FragmentFillBreakdownDataBinding(ScrollView rootView, LinearLayout mainContainer, View backArrow, TextInputLayout firstNameLayout, TextInputEditText firstName, TextInputLayout lastNameLayout, TextInputEditText lastName, TextInputLayout emailLayout, TextInputEditText email, TextInputLayout confirmEmailLayout, TextInputEditText confirmEmail, View continueButton, ImageView privacyIcon, View closeButton, ImageView newsIcon, TextView linkText, View cancelButton, View btnActiveSubmit, View btnNonactiveSubmit) {
        this.rootView = rootView;
        this.mainContainer = mainContainer;
        this.backArrow = backArrow;
        this.firstNameLayout = firstNameLayout;
        this.firstName = firstName;
        this.lastNameLayout = lastNameLayout;
        this.lastName = lastName;
        this.emailLayout = emailLayout;
        this.email = email;
        this.confirmEmailLayout = confirmEmailLayout;
        this.confirmEmail = confirmEmail;
        this.continueButton = continueButton;
        this.privacyIcon = privacyIcon;
        this.closeButton = closeButton;
        this.newsIcon = newsIcon;
        this.linkText = linkText;
        this.cancelButton = cancelButton;
        this.btnActiveSubmit = btnActiveSubmit;
        this.btnNonactiveSubmit = btnNonactiveSubmit;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentFillBreakdownDataBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Any break jumps past the return to the code after the block. The exception therefore
        // runs only when a lookup returned null, and a complete set of views always leaves through
        // the return.
        missingId: {
            // Lookups run from top to bottom and stop at the first null. When several views are
            // absent, only the earliest one in this order is reported.
            id = R.id.mainContainer;
            LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.backArrow;
            View backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.firstNameLayout;
            TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = R.id.firstName;
            TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.lastNameLayout;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = R.id.lastName;
            TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.email;
            TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.confirmEmailLayout;
            TextInputLayout confirmEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmEmailLayout == null) {
                break missingId;
            }

            id = R.id.confirmEmail;
            TextInputEditText confirmEmail = ViewBindings.findChildViewById(rootView, id);
            if (confirmEmail == null) {
                break missingId;
            }

            id = R.id.continueButton;
            View continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.privacyIcon;
            ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
            if (privacyIcon == null) {
                break missingId;
            }

            id = R.id.closeButton;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.newsIcon;
            ImageView newsIcon = ViewBindings.findChildViewById(rootView, id);
            if (newsIcon == null) {
                break missingId;
            }

            id = R.id.linkText;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            View cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btnActiveSubmit;
            View btnActiveSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnActiveSubmit == null) {
                break missingId;
            }

            id = R.id.btnNonactiveSubmit;
            View btnNonactiveSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnNonactiveSubmit == null) {
                break missingId;
            }

            // The root must really be a ScrollView, or this cast throws ClassCastException. That
            // check happens only after every child has been found.
            return new FragmentFillBreakdownDataBinding((ScrollView) rootView, mainContainer, backArrow, firstNameLayout, firstName, lastNameLayout, lastName, emailLayout, email, confirmEmailLayout, confirmEmail, continueButton, privacyIcon, closeButton, newsIcon, linkText, cancelButton, btnActiveSubmit, btnNonactiveSubmit);
        }
        // Example: if the email field is absent, id still equals R.id.email at this point.
        // getResourceName returns the full name ending in id/email, so the message reads "Missing
        // required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, rather than returning null, means a caller never receives a binding with
        // some fields unfilled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
