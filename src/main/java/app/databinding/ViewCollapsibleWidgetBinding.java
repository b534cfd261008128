/*
 * Binds the title, icon and content views of view_collapsible_widget for the widget that holds
 * them. Only bind is provided, so the caller inflates the layout itself and passes the container.
 * bind looks up textTitle, icon and textContent in that order. It returns a binding, or throws a
 * NullPointerException naming the first ID not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for a collapsible text (res/layout/view_collapsible_widget.xml, merged into CollapsibleWidget): title, arrow and content.
 */
public final class ViewCollapsibleWidgetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView textContent;

    /**
     * The constructor does no checks, so a direct caller can store null views despite the field
     * annotations.
     */
    public ViewCollapsibleWidgetBinding(View rootView, TextView textTitle, ImageView icon, TextView textContent) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.icon = icon;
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
    public static ViewCollapsibleWidgetBinding bind(@NonNull View rootView) {
        int id;
        // id names the view being sought at each step; breaking out leaves it on the missing one
        // for the message below.
        missingId: {
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.textContent;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            // The root is stored as a plain View, so any container type works.
            return new ViewCollapsibleWidgetBinding((View) rootView, textTitle, icon, textContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
