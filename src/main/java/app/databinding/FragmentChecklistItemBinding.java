/*
 * Binds the checklist page layout: an AndroidX Toolbar, an ImageView, a title TextView and a
 * FrameLayout content container under a LinearLayout root. bind finds the four children by id in
 * order and builds the binding. If any is absent it throws a NullPointerException that names the
 * first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for a checklist page (res/layout/fragment_checklist_item.xml): toolbar, icon, title and the page content.
 */
public final class FragmentChecklistItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The AndroidX Toolbar, not android.widget.Toolbar, as the import shows.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * The binding holds only this container, not any views added to it later.
     */
    @NonNull
    public final FrameLayout containerContent;

    public FragmentChecklistItemBinding(LinearLayout rootView, Toolbar toolbar, ImageView image, TextView title, FrameLayout containerContent) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.image = image;
        this.title = title;
        this.containerContent = containerContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentChecklistItemBinding bind(@NonNull View rootView) {
        // Order is toolbar, image, title, containerContent; id always holds the last id tried, so
        // a missing title, for example, yields a message with title's resource name and skips
        // containerContent.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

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

            id = R.id.containerContent;
            FrameLayout containerContent = ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            // Requires a LinearLayout root, otherwise the cast throws ClassCastException.
            return new FragmentChecklistItemBinding((LinearLayout) rootView, toolbar, image, title, containerContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
