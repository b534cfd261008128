/*
 * Holds the title, spacer and content views of view_info_box. Only bind is provided, so the layout
 * must already be inflated into the container passed in. Lookups run textTitle, space,
 * textContent. The first one missing stops the search, and its resource name goes into the thrown
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for an info box (res/layout/view_info_box.xml, merged into InfoBoxWidget): title, spacer and content.
 */
public final class ViewInfoBoxBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView textContent;

    /**
     * Stores the views as given with no null checks; bind is the path that ensures they are
     * present.
     */
    public ViewInfoBoxBinding(View rootView, TextView textTitle, Space space, TextView textContent) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.space = space;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ViewInfoBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.space;
            // The Space is required just like the text views, so removing it from the layout makes
            // bind throw.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.textContent;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            return new ViewInfoBoxBinding((View) rootView, textTitle, space, textContent);
        }
        // id still holds the ID whose lookup returned null, for example space when textTitle
        // exists but space does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
