/*
 * Resolves the seven child views of the bottom bar layout: three text views, three image views and
 * a plain view. There is no inflate method, so the bar must already exist in a hierarchy and be
 * passed to bind. bind looks up each child by ID in field order and returns the binding only when
 * all seven are found. All fields are final and set by the private constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for res/layout/main_bottom_bar.xml, the bar MainFragment includes as bottomBar.
 * Each tab has a text and an image: subtitle/icon, badge/progress and titleText/separator.
 */
public final class MainBottomBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView badge;

    @NonNull
    public final AppCompatImageView progress;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView separator;

    /**
     * Typed as View, so the lookup accepts a view of any class carrying this ID.
     */
    @NonNull
    public final View bottomNavInsets;

    private MainBottomBarBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView badge, @NonNull AppCompatImageView progress,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView separator,
            @NonNull View bottomNavInsets) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.icon = icon;
        this.badge = badge;
        this.progress = progress;
        this.titleText = titleText;
        this.separator = separator;
        this.bottomNavInsets = bottomNavInsets;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the LinearLayout at the top of the bar, or the cast at the end throws
     * ClassCastException. The lookups search the views below it.
     */
    @NonNull
    public static MainBottomBarBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so a missing one is reported by name.
        int id;
        missingId: {
            // Lookup order decides which ID is reported when several are missing: subtitle is
            // checked first and bottomNavInsets last.
            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.badge;
            AppCompatTextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.progress;
            AppCompatImageView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.separator;
            AppCompatImageView separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.bottomNavInsets;
            View bottomNavInsets = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavInsets == null) {
                break missingId;
            }
            // Reached only after all seven lookups returned non-null views.
            return new MainBottomBarBinding((LinearLayout) rootView, subtitle, icon, badge,
                    progress, titleText, separator, bottomNavInsets);
        }
        // getResourceName gives the full package:type/entry name of id, and throws
        // Resources.NotFoundException if the ID has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
