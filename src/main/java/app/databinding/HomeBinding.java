/*
 * Binds the home screen: the top insets view and logo, the app version and premium badge texts,
 * the main LinearLayout, a title and subtitle, the RecyclerView, the quiz tile and four item
 * tiles, a start button, an icon frame, button text and a blocking content loader. inflate always
 * inflates without attaching, optionally adds the root to the parent, and then calls bind. bind
 * finds each view by id under the root and throws a NullPointerException naming the first one
 * missing. The constructor fills each alias field from the same argument as its partner, so every
 * pair refers to one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;
import uk.syroza.utils.ContentLoaderProgressBlocking;

/**
 * View binding for res/layout/home.xml. BaseHomeFragment and HomeFragment name some views
 * differently; those fields hold the same view: vehicleTypes = recyclerView, voiceInstructor =
 * roadItem, capOpenCloud = highwayItem, tileLayout = practiceItem, swithRoadLayout = examsItem and
 * breakdownOffer = startButton.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * getRoot returns this. bind obtains it by casting the given root, so the top view of home.xml
     * has to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View topInsets;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final AppCompatTextView appVersionNumber;

    @NonNull
    public final AppCompatTextView premiumBadge;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds no view of its own: the constructor assigns it the recyclerView argument, so anything
     * done through either field affects the same list.
     */
    @NonNull
    public final RecyclerView vehicleTypes;

    /**
     * The quiz tile.
     */
    @NonNull
    public final LinearLayoutCompat resetExam;

    @NonNull
    public final LinearLayoutCompat practiceItem;

    @NonNull
    public final LinearLayoutCompat tileLayout;

    @NonNull
    public final LinearLayoutCompat examsItem;

    @NonNull
    public final LinearLayoutCompat swithRoadLayout;

    @NonNull
    public final LinearLayoutCompat roadItem;

    @NonNull
    public final LinearLayoutCompat voiceInstructor;

    @NonNull
    public final LinearLayoutCompat highwayItem;

    @NonNull
    public final LinearLayoutCompat capOpenCloud;

    @NonNull
    public final AppCompatTextView startExamButton;

    @NonNull
    public final ConstraintLayout startButton;

    @NonNull
    public final ConstraintLayout breakdownOffer;

    @NonNull
    public final AppCompatImageView iconFrame;

    @NonNull
    public final AppCompatTextView buttonText;

    /**
     * Required like every other view here, so home.xml must contain a contentLoaderProgress view
     * of this type for bind to succeed.
     */
    @NonNull
    public final ContentLoaderProgressBlocking contentLoaderProgress;

    /**
     * Private, so bindings are made only through bind, which passes views that were all found
     * non-null.
     */
    private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull View topInsets,
            @NonNull AppCompatImageView logo, @NonNull AppCompatTextView appVersionNumber,
            @NonNull AppCompatTextView premiumBadge, @NonNull LinearLayout layoutMain,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat resetExam,
            @NonNull LinearLayoutCompat practiceItem, @NonNull LinearLayoutCompat examsItem,
            @NonNull LinearLayoutCompat roadItem, @NonNull LinearLayoutCompat highwayItem,
            @NonNull AppCompatTextView startExamButton, @NonNull ConstraintLayout startButton,
            @NonNull AppCompatImageView iconFrame, @NonNull AppCompatTextView buttonText,
            @NonNull ContentLoaderProgressBlocking contentLoaderProgress) {
        this.rootView = rootView;
        this.topInsets = topInsets;
        this.logo = logo;
        this.appVersionNumber = appVersionNumber;
        this.premiumBadge = premiumBadge;
        this.layoutMain = layoutMain;
        this.title = title;
        this.subtitle = subtitle;
        this.recyclerView = recyclerView;
        // This and the other alias assignments reuse the partner's argument instead of a second
        // lookup. An alias is therefore never null while its partner is set, and removing the
        // partner's id from home.xml makes bind fail for both names.
        this.vehicleTypes = recyclerView;
        this.resetExam = resetExam;
        this.practiceItem = practiceItem;
        this.tileLayout = practiceItem;
        this.examsItem = examsItem;
        this.swithRoadLayout = examsItem;
        this.roadItem = roadItem;
        this.voiceInstructor = roadItem;
        this.highwayItem = highwayItem;
        this.capOpenCloud = highwayItem;
        this.startExamButton = startExamButton;
        this.startButton = startButton;
        this.breakdownOffer = startButton;
        this.iconFrame = iconFrame;
        this.buttonText = buttonText;
        this.contentLoaderProgress = contentLoaderProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without adding it, so the addView below is the only attachment. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing the exception is thrown while the
        // root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so a missing one is reported by name.
        int id;
        // Lookups run top to bottom and the first null breaks out. For example, if both subtitle
        // and resetExam are missing, id still holds R.id.subtitle, and only subtitle is named in
        // the message.
        missingId: {
            id = R.id.topInsets;
            View topInsets = ViewBindings.findChildViewById(rootView, id);
            if (topInsets == null) {
                break missingId;
            }
            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.appVersionNumber;
            AppCompatTextView appVersionNumber = ViewBindings.findChildViewById(rootView, id);
            if (appVersionNumber == null) {
                break missingId;
            }
            id = R.id.premiumBadge;
            AppCompatTextView premiumBadge = ViewBindings.findChildViewById(rootView, id);
            if (premiumBadge == null) {
                break missingId;
            }
            id = R.id.layoutMain;
            LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.resetExam;
            LinearLayoutCompat resetExam = ViewBindings.findChildViewById(rootView, id);
            if (resetExam == null) {
                break missingId;
            }
            id = R.id.practiceItem;
            LinearLayoutCompat practiceItem = ViewBindings.findChildViewById(rootView, id);
            if (practiceItem == null) {
                break missingId;
            }
            id = R.id.examsItem;
            LinearLayoutCompat examsItem = ViewBindings.findChildViewById(rootView, id);
            if (examsItem == null) {
                break missingId;
            }
            id = R.id.roadItem;
            LinearLayoutCompat roadItem = ViewBindings.findChildViewById(rootView, id);
            if (roadItem == null) {
                break missingId;
            }
            id = R.id.highwayItem;
            LinearLayoutCompat highwayItem = ViewBindings.findChildViewById(rootView, id);
            if (highwayItem == null) {
                break missingId;
            }
            id = R.id.startExamButton;
            AppCompatTextView startExamButton = ViewBindings.findChildViewById(rootView, id);
            if (startExamButton == null) {
                break missingId;
            }
            id = R.id.startButton;
            ConstraintLayout startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }
            id = R.id.iconFrame;
            AppCompatImageView iconFrame = ViewBindings.findChildViewById(rootView, id);
            if (iconFrame == null) {
                break missingId;
            }
            id = R.id.buttonText;
            AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }
            id = R.id.contentLoaderProgress;
            ContentLoaderProgressBlocking contentLoaderProgress =
                    ViewBindings.findChildViewById(rootView, id);
            if (contentLoaderProgress == null) {
                break missingId;
            }
            // The cast to ConstraintLayout comes after every lookup has passed, so a root of
            // another type fails with ClassCastException instead of the missing-view message.
            return new HomeBinding((ConstraintLayout) rootView, topInsets, logo, appVersionNumber,
                    premiumBadge, layoutMain, title, subtitle, recyclerView, resetExam,
                    practiceItem, examsItem, roadItem, highwayItem, startExamButton, startButton,
                    iconFrame, buttonText, contentLoaderProgress);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // For example, the name ends in id/logo when logo is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
