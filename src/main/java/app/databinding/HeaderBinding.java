/*
 * Binds the option choice screen's views by id so screen code can read them as fields. bind walks
 * seven ids in a fixed order under the given view, keeps six of the found views and checks one
 * only for presence, then casts the root to ConstraintLayout and stores the views. The first id
 * not found is named in a NullPointerException, and no binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the option choice screen (res/layout/header.xml): a toolbar, a logo, title and
 * subtitle, and two option sections.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomSection;

    @NonNull
    public final LinearLayout topSection;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * headerTop is stored in topSection and checkboxToolbar in toolbar, so the parameter names
     * do not match the fields that receive them.
     */
    public HeaderBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout checkboxHeader, @NonNull final LinearLayout headerTop,
            @NonNull final AppCompatImageView headerClose, @NonNull final TextView headerText,
            @NonNull final TextView headerValue, @NonNull final Toolbar checkboxToolbar) {
        this.rootView = rootView;
        this.bottomSection = checkboxHeader;
        this.topSection = headerTop;
        this.logo = headerClose;
        this.subtitleText = headerText;
        this.titleText = headerValue;
        this.toolbar = checkboxToolbar;
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull final View view) {
        // Reassigned just before every lookup, so on failure it names the view that was not found.
        int id;
        missingId: {
            // Lookups run in ascending id order; when several views are absent, only the first in
            // this order is reported.
            id = 2131362023;

            final LinearLayout buttonCheckboxHeader = (LinearLayout)
                    ViewBindings.findChildViewById(view, 2131362023);

            if (buttonCheckboxHeader != null) {
                id = 2131362077;

                final LinearLayout headerContainer = (LinearLayout)
                        ViewBindings.findChildViewById(view, 2131362077);

                if (headerContainer != null) {
                    id = 2131362087;

                    // The view found here is only checked for presence and not kept, so the layout
                    // must still contain it even though no field reaches it.
                    if (ViewBindings.findChildViewById(view, 2131362087) != null) {
                        id = 2131362529;

                        final AppCompatImageView headerClose = (AppCompatImageView)
                                ViewBindings.findChildViewById(view, 2131362529);

                        if (headerClose != null) {
                            id = 2131362741;

                            final TextView headerText = (TextView)
                                    ViewBindings.findChildViewById(view, 2131362741);

                            if (headerText != null) {
                                id = 2131362961;

                                final TextView headerValue = (TextView)
                                        ViewBindings.findChildViewById(view, 2131362961);

                                if (headerValue != null) {
                                    id = 2131362997;

                                    final Toolbar checkboxToolbar = (Toolbar)
                                            ViewBindings.findChildViewById(view, 2131362997);

                                    if (checkboxToolbar != null) {
                                        // Arguments go in lookup order: the first view found fills
                                        // bottomSection, the second topSection, the image logo,
                                        // then subtitleText, titleText and toolbar. The root cast
                                        // happens here, after every lookup has succeeded.
                                        return new HeaderBinding(
                                                (ConstraintLayout) view,
                                                buttonCheckboxHeader,
                                                headerContainer,
                                                headerClose,
                                                headerText,
                                                headerValue,
                                                checkboxToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when one of the nested checks fails, since full success returns above;
            // id then holds the failing lookup's id.
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id is not a known resource.
        final String location = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(location));
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
