/*
 * Wraps the congratulations dialog layout, whose root is a FrameLayout, and exposes its confetti
 * host and close button as typed fields. Callers either inflate the layout or pass an existing
 * view tree to bind, and both paths end in bind. bind finds each child by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/dialog_congratulations.xml.
 */
public final class DialogCongratulationsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to FrameLayout, so a root of any other type
     * fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout viewConfettiHost;

    @NonNull
    public final Button btnClose;

    private DialogCongratulationsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewConfettiHost, @NonNull Button btnClose) {
        this.rootView = rootView;
        this.viewConfettiHost = viewConfettiHost;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params for the root, but the inflater is never
        // asked to attach, because it would then return the parent instead of this layout's root;
        // attaching happens below with addView, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_congratulations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCongratulationsBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still holding the ID being sought, so
        // a layout lacking both views reports viewConfettiHost, the first one tried.
        missingId: {
            id = R.id.viewConfettiHost;
            FrameLayout viewConfettiHost = ViewBindings.findChildViewById(rootView, id);
            if (viewConfettiHost == null) {
                break missingId;
            }
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            return new DialogCongratulationsBinding((FrameLayout) rootView, viewConfettiHost, btnClose);
        }
        // Turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
