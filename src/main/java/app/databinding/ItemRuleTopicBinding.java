/*
 * Holds references to the six child views of a rule topic row: an icon, the title, subtitle and
 * percent texts, a progress bar and a plain overlay view. inflate creates the item_rule_topic
 * layout and delegates to bind. bind resolves each child by ID in declaration order and builds the
 * binding only when all six are found. The constructor is private, so bind is the only way to
 * create a binding, and every field is final.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding of a rule topic row: icon, title, rule range, percentage and progress bar, and the tint of blocked topics.
 */
public final class ItemRuleTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icTopic;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textPercent;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Looked up as a plain View, so its class in the layout can change without touching this
     * class.
     */
    @NonNull
    public final View viewLockTint;

    private ItemRuleTopicBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icTopic,
            @NonNull TextView textTitle,
            @NonNull TextView textSubtitle,
            @NonNull TextView textPercent,
            @NonNull ProgressBar progressBar,
            @NonNull View viewLockTint) {
        this.rootView = rootView;
        this.icTopic = icTopic;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textPercent = textPercent;
        this.progressBar = progressBar;
        this.viewLockTint = viewLockTint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRuleTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRuleTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so the inflater uses the parent only for layout
        // parameters. The optional addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rule_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ItemRuleTopicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step records the ID before its lookup, so a break leaves id pointing at the
            // first view not found. For example, if textPercent is absent, the earlier three
            // succeeded and the message names textPercent.
            id = R.id.icTopic;
            AppCompatImageView icTopic = ViewBindings.findChildViewById(rootView, id);
            if (icTopic == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textSubtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.textPercent;
            TextView textPercent = ViewBindings.findChildViewById(rootView, id);
            if (textPercent == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.viewLockTint;
            View viewLockTint = ViewBindings.findChildViewById(rootView, id);
            if (viewLockTint == null) {
                break missingId;
            }

            // Only reached when all six lookups succeeded. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new ItemRuleTopicBinding((ConstraintLayout) rootView, icTopic, textTitle, textSubtitle, textPercent, progressBar, viewLockTint);
        }
        // The name from getResourceName is the full package:type/entry form of the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
