/*
 * Binds the percentage text and progress bar of view_studied_progress. inflate adds the layout
 * into the given parent and binds that parent, so the root is the caller's ViewGroup. bind can
 * also be called directly on a ViewGroup that already holds the views. It checks percentText and
 * then progressIndicator, and throws on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for StudiedProgressWidget's content: the studied progress bar and its percentage.
 */
public final class ViewStudiedProgressBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final ProgressBar progressIndicator;

    public ViewStudiedProgressBinding(@NonNull ViewGroup rootView,
            @NonNull TextView percentText,
            @NonNull ProgressBar progressIndicator) {
        this.rootView = rootView;
        this.percentText = percentText;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    /** Inflates the layout into {@code parent}, which becomes the root. */
    @NonNull
    public static ViewStudiedProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A non-null parent makes inflate attach the layout's views to it, and parent is then the
        // view searched.
        inflater.inflate(R.layout.view_studied_progress, parent);
        return bind(parent);
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ViewStudiedProgressBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a missing percentText is reported even when
        // progressIndicator is missing too.
        missingId: {
            id = R.id.percentText;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // The cast cannot fail once both children were found, since findChildViewById finds
            // nothing under a view that is not a ViewGroup.
            return new ViewStudiedProgressBinding((ViewGroup) rootView, percentText, progressIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
