/*
 * Binds the downloads progress dialog layout, rooted at a FrameLayout, and exposes its cancel
 * button, progress bar and progress text. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up the three children in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first ID it did not find. The constructor is public, so
 * a binding can also be assembled from views obtained elsewhere without any lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for the video downloads progress dialog: progress bar, progress text and cancel.
 */
public final class DialogDownloadsProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    /**
     * Stores the given views as they are; unlike bind it checks nothing, so keeping the NonNull
     * fields non-null is up to the caller.
     */
    public DialogDownloadsProgressBinding(@NonNull FrameLayout rootView,
            @NonNull Button cancelButton,
            @NonNull ProgressBar progressBar,
            @NonNull TextView progressText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadsProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. The root is attached afterwards
     * with addView so that bind receives the layout's own root, and attachToParent true needs a
     * non-null parent.
     */
    @NonNull
    public static DialogDownloadsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_downloads_progress, parent, false);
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
    public static DialogDownloadsProgressBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the error path after the block can name
        // whichever view was absent.
        int id;
        missingId: {
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast requires the root of the
            // bound tree to be a FrameLayout.
            return new DialogDownloadsProgressBinding((FrameLayout) rootView, cancelButton, progressBar, progressText);
        }
        // getResourceName gives the full type-qualified name of the ID, which makes the exception
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
