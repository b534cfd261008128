/*
 * Binds the partner hub tab. The tab has a header, two included banners and seven option rows.
 * bind resolves the ids from top to bottom. For the two includes, it first finds the include's
 * root view and then builds an IncludedLayoutBinding from it, so the result nests one binding per
 * banner. Only bind and the public constructor create instances, so the layout is inflated
 * elsewhere before bind is called.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for the partner hub tab (res/layout/fragment_fuel_cheap.xml).
 */
public final class FragmentFuelCheapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain View bound for its size or position only. Nothing in this class reads from it.
     */
    @NonNull
    public final View topInsets;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView headerLink;

    /**
     * A nested binding rather than a view. Its own fields reach the banner's contents, which this
     * class does not look up one by one.
     */
    @NonNull
    public final IncludedLayoutBinding plusBanner;

    @NonNull
    public final IncludedLayoutBinding banner;

    /**
     * The seven option rows are plain Views, so their inner contents are reached only through
     * further lookups on these views.
     */
    @NonNull
    public final View optionOne;

    @NonNull
    public final View optionTwo;

    @NonNull
    public final View optionThree;

    @NonNull
    public final View optionFour;

    @NonNull
    public final View optionFive;

    @NonNull
    public final View optionSix;

    @NonNull
    public final View optionSeven;

    /**
     * Public and unchecked: the annotations are not enforced at runtime. Fifteen arguments must be
     * passed in exactly this order, and most of the option rows share the type View, so a swap
     * would not be caught at compile time.
     */
    public FragmentFuelCheapBinding(LinearLayout rootView, View topInsets, Toolbar toolbar, ImageView icon, TextView title, TextView headerLink, IncludedLayoutBinding plusBanner, IncludedLayoutBinding banner, View optionOne, View optionTwo, View optionThree, View optionFour, View optionFive, View optionSix, View optionSeven) {
        this.rootView = rootView;
        this.topInsets = topInsets;
        this.toolbar = toolbar;
        this.icon = icon;
        this.title = title;
        this.headerLink = headerLink;
        this.plusBanner = plusBanner;
        this.banner = banner;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.optionSeven = optionSeven;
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
    public static FragmentFuelCheapBinding bind(@NonNull View rootView) {
        // Lookups run in the order of the fields. The first null breaks out of the block, with id
        // naming that view.
        int id;
        missingId: {
            id = R.id.topInsets;
            View topInsets = ViewBindings.findChildViewById(rootView, id);
            if (topInsets == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.headerLink;
            TextView headerLink = ViewBindings.findChildViewById(rootView, id);
            if (headerLink == null) {
                break missingId;
            }

            id = R.id.plusBanner;
            // The include must keep the id plusBanner in this layout. If it is absent, the lookup
            // fails here, before the nested binding is built.
            View plusBannerView = ViewBindings.findChildViewById(rootView, id);
            if (plusBannerView == null) {
                break missingId;
            }
            // The nested binding is built from the include's root, not from this class's root. If
            // this call throws, nothing here catches it, so the error reaches the caller unchanged
            // and without this class's message.
            IncludedLayoutBinding plusBanner = IncludedLayoutBinding.bind(plusBannerView);

            id = R.id.banner;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            // Same steps as plusBanner but with the id banner, giving a second, separate
            // IncludedLayoutBinding over another part of the tree.
            IncludedLayoutBinding banner = IncludedLayoutBinding.bind(bannerView);

            id = R.id.optionOne;
            View optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.optionTwo;
            View optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.optionThree;
            View optionThree = ViewBindings.findChildViewById(rootView, id);
            if (optionThree == null) {
                break missingId;
            }

            id = R.id.optionFour;
            View optionFour = ViewBindings.findChildViewById(rootView, id);
            if (optionFour == null) {
                break missingId;
            }

            id = R.id.optionFive;
            View optionFive = ViewBindings.findChildViewById(rootView, id);
            if (optionFive == null) {
                break missingId;
            }

            id = R.id.optionSix;
            View optionSix = ViewBindings.findChildViewById(rootView, id);
            if (optionSix == null) {
                break missingId;
            }

            id = R.id.optionSeven;
            View optionSeven = ViewBindings.findChildViewById(rootView, id);
            if (optionSeven == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // fifteen lookups have succeeded.
            return new FragmentFuelCheapBinding((LinearLayout) rootView, topInsets, toolbar, icon, title, headerLink, plusBanner, banner, optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix, optionSeven);
        }
        // For example, if optionSix is absent, the first five options pass and id holds
        // R.id.optionSix here. The message then ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
