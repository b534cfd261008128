/*
 * Binds the tutorial sample-test dialog layout, rooted at a LinearLayout, and exposes its title
 * text, message text and close button. Inflation always ends in bind, which finds textTitle,
 * textMessage and btnClose in that order and throws a NullPointerException naming the first absent
 * ID. The constructor is private, so inflate and bind are the only ways to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/dialog_tutorial_sample_test.xml, the tutorial's sample-test dialog.
 */
public final class DialogTutorialSampleTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final Button btnClose;

    /**
     * Only bind calls this, after each view has been found, so the NonNull fields hold views that
     * exist.
     */
    private DialogTutorialSampleTestBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
            @NonNull TextView textMessage, @NonNull Button btnClose) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textMessage = textMessage;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent; the root gets no container layout params and is not
     * attached.
     */
    @NonNull
    public static DialogTutorialSampleTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTutorialSampleTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root, which bind needs.
        // The parent, if any, only supplies layout params, and addView below attaches the root on
        // request.
        View root = inflater.inflate(R.layout.dialog_tutorial_sample_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTutorialSampleTestBinding bind(@NonNull View rootView) {
        int id;
        // Every break out of this block carries id to the shared error path. So a layout lacking
        // textMessage reports textMessage, not btnClose, even if both are absent.
        missingId: {
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root.
            return new DialogTutorialSampleTestBinding((LinearLayout) rootView, textTitle, textMessage, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
