/*
 * Binds the side menu layout, rooted at a ScrollView, to typed fields for its header, its menu
 * items, a switch, the item container and a link text. Only bind builds the binding, so the caller
 * must already have the view tree inflated. bind looks up twelve children in a fixed order and
 * throws NullPointerException naming the first absent id. The constructor fills fourteen public
 * fields from those twelve views, because two views are each stored under two names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;
import uk.syroza.utils.Switch;

/**
 * View binding for res/layout/fragment_side_menu.xml. Two pairs of fields hold one view each:
 * toggleSwitch = switchSubscription (the notifications switch) and firstItem = btnBreakdownOffer
 * (the breakdown cover item, whose label is toolbar).
 */
public final class FragmentSideMenuBinding implements ViewBinding {
    /**
     * The root is a ScrollView rather than a LinearLayout, so getRoot and the cast in bind both
     * use that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView headerImage;

    @NonNull
    public final AppCompatTextView headerText;

    /**
     * firstItem and btnBreakdownOffer are the same object, so a listener or visibility set through
     * either acts on one view, and == between them is true.
     */
    @NonNull
    public final LinearLayout firstItem;

    @NonNull
    public final LinearLayout btnBreakdownOffer;

    /**
     * Found under the id toolbar but typed as AppCompatTextView, so the view under that id must be
     * a text view or the assignment in bind fails.
     */
    @NonNull
    public final AppCompatTextView toolbar;

    @NonNull
    public final AppCompatTextView secondItem;

    @NonNull
    public final AppCompatTextView thirdItem;

    @NonNull
    public final AppCompatTextView fourthItem;

    @NonNull
    public final AppCompatTextView fifthItem;

    @NonNull
    public final AppCompatTextView sixthItem;

    /**
     * toggleSwitch and switchSubscription refer to one Switch; a checked state or listener set
     * through one is seen through the other.
     */
    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final Switch switchSubscription;

    @NonNull
    public final LinearLayout menuItemsContainer;

    @NonNull
    public final AppCompatTextView linkText;

    /**
     * Twelve child views come in, but fourteen fields go out; no separate lookup exists for
     * btnBreakdownOffer or switchSubscription.
     */
    private FragmentSideMenuBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatImageView headerImage, @NonNull AppCompatTextView headerText,
            @NonNull LinearLayout firstItem, @NonNull AppCompatTextView toolbar,
            @NonNull AppCompatTextView secondItem, @NonNull AppCompatTextView thirdItem,
            @NonNull AppCompatTextView fourthItem, @NonNull AppCompatTextView fifthItem,
            @NonNull AppCompatTextView sixthItem, @NonNull Switch toggleSwitch,
            @NonNull LinearLayout menuItemsContainer, @NonNull AppCompatTextView linkText) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.headerText = headerText;
        this.firstItem = firstItem;
        // Stores the same LinearLayout a second time, under the breakdown offer name.
        this.btnBreakdownOffer = firstItem;
        this.toolbar = toolbar;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.toggleSwitch = toggleSwitch;
        // Stores the same Switch a second time, so both names stay in step with no extra code.
        this.switchSubscription = toggleSwitch;
        this.menuItemsContainer = menuItemsContainer;
        this.linkText = linkText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order the views are declared, from the header down to linkText.
     */
    @NonNull
    public static FragmentSideMenuBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so a missing one is reported by name.
        int id;
        missingId: {
            id = R.id.headerImage;
            AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }
            id = R.id.headerText;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            // The breakdown item is looked up only once, as firstItem; btnBreakdownOffer is filled
            // from this same result in the constructor.
            id = R.id.firstItem;
            LinearLayout firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            id = R.id.toolbar;
            AppCompatTextView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.secondItem;
            AppCompatTextView secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            id = R.id.thirdItem;
            AppCompatTextView thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }
            id = R.id.fourthItem;
            AppCompatTextView fourthItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthItem == null) {
                break missingId;
            }
            id = R.id.fifthItem;
            AppCompatTextView fifthItem = ViewBindings.findChildViewById(rootView, id);
            if (fifthItem == null) {
                break missingId;
            }
            id = R.id.sixthItem;
            AppCompatTextView sixthItem = ViewBindings.findChildViewById(rootView, id);
            if (sixthItem == null) {
                break missingId;
            }
            // Only this one lookup backs both switch fields, so a layout without toggleSwitch
            // fails here even for code that only uses switchSubscription.
            id = R.id.toggleSwitch;
            Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }
            id = R.id.menuItemsContainer;
            LinearLayout menuItemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (menuItemsContainer == null) {
                break missingId;
            }
            id = R.id.linkText;
            AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }
            // The cast needs the layout root to be a ScrollView; a LinearLayout root would throw
            // ClassCastException here.
            return new FragmentSideMenuBinding((ScrollView) rootView, headerImage, headerText,
                    firstItem, toolbar, secondItem, thirdItem, fourthItem, fifthItem, sixthItem,
                    toggleSwitch, menuItemsContainer, linkText);
        }
        // getResourceName turns the int id left by the break into its full name, for example one
        // ending in id/linkText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
