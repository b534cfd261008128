/*
 * Binds the tutorial question layout: two labels, a nested binding for the question child, two
 * anchor views, four checkboxes, an insets view, and the containers laid over them. The inflate
 * overloads build the tree from the layout resource and pass it to bind, which looks up fourteen
 * ids in order and throws naming the first that is absent. The question child is first found as a
 * plain View and then wrapped by TutorialTestQuestionBinding.bind, so its own children are
 * resolved there rather than here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.TutorialTestQuestionBinding;
import uk.syroza.R;
import uk.syroza.ui.widget.theory.TextChoicesContainer;

/**
 * View binding of the tutorial's practice question page: the sample question, the explanation and flag rows, and the covers laid over them.
 */
public final class FragmentTutorialTestHostBinding implements ViewBinding {
    /**
     * Must be a FrameLayout, because bind casts the passed view to that type after all lookups.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView toolbar;

    @NonNull
    public final TextView textLabel;

    /**
     * A binding object rather than a view, created by TutorialTestQuestionBinding.bind from the
     * view found under R.id.question.
     */
    @NonNull
    public final TutorialTestQuestionBinding question;

    @NonNull
    public final TextView containerExplainAnchor;

    @NonNull
    public final LinearLayout containerFlagCheckboxAnchor;

    @NonNull
    public final CheckBox firstCheckable;

    @NonNull
    public final CheckBox secondCheckable;

    /**
     * Typed as a plain View, so a view of any class under R.id.bottomInsets satisfies the lookup.
     */
    @NonNull
    public final View bottomInsets;

    /**
     * A TextChoicesContainer from the app's widget package. The lookup result is cast to that
     * class, so the layout must declare that type under this id.
     */
    @NonNull
    public final TextChoicesContainer containerTextChoicesCover;

    @NonNull
    public final FrameLayout containerExplain;

    @NonNull
    public final LinearLayout containerFlagCheckbox;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout containerQuestionCover;

    /**
     * Separate from checkBox: each has its own id and its own lookup.
     */
    @NonNull
    public final CheckBox checkBox2;

    private FragmentTutorialTestHostBinding(@NonNull FrameLayout rootView,
            @NonNull TextView toolbar,
            @NonNull TextView textLabel,
            @NonNull TutorialTestQuestionBinding question,
            @NonNull TextView containerExplainAnchor,
            @NonNull LinearLayout containerFlagCheckboxAnchor,
            @NonNull CheckBox firstCheckable,
            @NonNull CheckBox secondCheckable,
            @NonNull View bottomInsets,
            @NonNull TextChoicesContainer containerTextChoicesCover,
            @NonNull FrameLayout containerExplain,
            @NonNull LinearLayout containerFlagCheckbox,
            @NonNull CheckBox checkBox,
            @NonNull FrameLayout containerQuestionCover,
            @NonNull CheckBox checkBox2) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.textLabel = textLabel;
        this.question = question;
        this.containerExplainAnchor = containerExplainAnchor;
        this.containerFlagCheckboxAnchor = containerFlagCheckboxAnchor;
        this.firstCheckable = firstCheckable;
        this.secondCheckable = secondCheckable;
        this.bottomInsets = bottomInsets;
        this.containerTextChoicesCover = containerTextChoicesCover;
        this.containerExplain = containerExplain;
        this.containerFlagCheckbox = containerFlagCheckbox;
        this.checkBox = checkBox;
        this.containerQuestionCover = containerQuestionCover;
        this.checkBox2 = checkBox2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialTestHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialTestHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout parameters. The addView below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tutorial_test_host, parent, false);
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
    public static FragmentTutorialTestHostBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so any break leaves the name of the first missing view for
        // the message.
        missingId: {
            id = R.id.toolbar;
            TextView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.question;
            // Looked up as a plain View and checked for null here before being passed to the
            // nested bind.
            View questionView = ViewBindings.findChildViewById(rootView, id);
            if (questionView == null) {
                break missingId;
            }
            // Runs before the remaining lookups. If this call throws for the included layout, that
            // failure surfaces ahead of any missing view further down, and it follows the rules of
            // TutorialTestQuestionBinding.bind.
            TutorialTestQuestionBinding question = TutorialTestQuestionBinding.bind(questionView);

            id = R.id.containerExplainAnchor;
            TextView containerExplainAnchor = ViewBindings.findChildViewById(rootView, id);
            if (containerExplainAnchor == null) {
                break missingId;
            }

            id = R.id.containerFlagCheckboxAnchor;
            LinearLayout containerFlagCheckboxAnchor = ViewBindings.findChildViewById(rootView, id);
            if (containerFlagCheckboxAnchor == null) {
                break missingId;
            }

            // firstCheckable and secondCheckable, and later checkBox and checkBox2, are four
            // separate CheckBox lookups. A layout missing any one of them cannot be bound.
            id = R.id.firstCheckable;
            CheckBox firstCheckable = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckable == null) {
                break missingId;
            }

            id = R.id.secondCheckable;
            CheckBox secondCheckable = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckable == null) {
                break missingId;
            }

            id = R.id.bottomInsets;
            View bottomInsets = ViewBindings.findChildViewById(rootView, id);
            if (bottomInsets == null) {
                break missingId;
            }

            id = R.id.containerTextChoicesCover;
            TextChoicesContainer containerTextChoicesCover = ViewBindings.findChildViewById(rootView, id);
            if (containerTextChoicesCover == null) {
                break missingId;
            }

            id = R.id.containerExplain;
            FrameLayout containerExplain = ViewBindings.findChildViewById(rootView, id);
            if (containerExplain == null) {
                break missingId;
            }

            id = R.id.containerFlagCheckbox;
            LinearLayout containerFlagCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (containerFlagCheckbox == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // The covering containers are looked up after the anchors, so a missing one is
            // reported only once everything above it exists.
            id = R.id.containerQuestionCover;
            FrameLayout containerQuestionCover = ViewBindings.findChildViewById(rootView, id);
            if (containerQuestionCover == null) {
                break missingId;
            }

            id = R.id.checkBox2;
            CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }

            // Reached with all thirteen views and the nested binding in hand. The root is cast to
            // FrameLayout only now.
            return new FragmentTutorialTestHostBinding((FrameLayout) rootView, toolbar, textLabel, question, containerExplainAnchor, containerFlagCheckboxAnchor, firstCheckable, secondCheckable, bottomInsets, containerTextChoicesCover, containerExplain, containerFlagCheckbox, checkBox, containerQuestionCover, checkBox2);
        }
        // Resolves the failing id to its resource name. Only the fourteen lookups above lead here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
