/*
 * Binds the dialog layout with exit, finish and cancel buttons under a LinearLayout root.
 * Inflating leads into bind, which searches for btnExit, btnFinish and btnCancel in that order.
 * The first one not found aborts with a NullPointerException naming it; otherwise all three go
 * into the binding. The public constructor accepts the views directly without searching.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for the dialog that ends or leaves a test: finish, exit and cancel.
 */
public final class DialogExitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final Button btnCancel;

    /**
     * Keeps the given references in final fields, so each field names the same view for the
     * binding's lifetime; no lookup or check happens here.
     */
    public DialogExitBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnExit,
            @NonNull Button btnFinish,
            @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnFinish = btnFinish;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is left detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of the inflater call so that the call returns this layout's root,
        // which bind expects, rather than the parent.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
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
    public static DialogExitBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so the error path knows which ID failed.
        int id;
        missingId: {
            id = R.id.btnExit;
            Button btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnFinish;
            Button btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            return new DialogExitBinding((LinearLayout) rootView, btnExit, btnFinish, btnCancel);
        }
        // Converts the failed numeric ID into the resource's full name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
