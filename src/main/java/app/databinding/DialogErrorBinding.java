/*
 * Binds the message dialog layout, rooted at a LinearLayout, which holds a message text and
 * confirm and cancel buttons. inflate builds the view tree and always ends in bind. bind resolves
 * textMessage, buttonConfirm and buttonCancel in that order and stops at the first absent one with
 * a NullPointerException carrying its resource name. The public constructor skips the lookups and
 * takes the three views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for the test options' message dialog: a message with confirm and cancel
 * (TestOptionsFragment.displayErrorDialog).
 */
public final class DialogErrorBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so any other root type
     * fails with a ClassCastException before a binding exists.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final Button buttonCancel;

    public DialogErrorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textMessage,
            @NonNull Button buttonConfirm,
            @NonNull Button buttonCancel) {
        this.rootView = rootView;
        this.textMessage = textMessage;
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel = buttonCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, because it would then return the parent rather than
     * this layout's root; when requested, addView attaches the root instead, and that requires a
     * non-null parent.
     */
    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_error, parent, false);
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
    public static DialogErrorBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID sought. So if
        // buttonConfirm is absent, the message names buttonConfirm even when buttonCancel is
        // absent too.
        missingId: {
            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.buttonConfirm;
            Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = R.id.buttonCancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded, so all three fields hold found views.
            return new DialogErrorBinding((LinearLayout) rootView, textMessage, buttonConfirm, buttonCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
