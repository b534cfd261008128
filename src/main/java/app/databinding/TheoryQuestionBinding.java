/*
 * Binds a theory test question layout: bind looks up fifteen ids under the given view in ascending
 * order, keeps fourteen of the found views and checks one only for presence, then passes them to
 * the constructor. The constructor stores them and itself looks up two more views, the
 * last-attempt message and the questions count, so a direct constructor call also fails when
 * either is absent. A view absent in bind is named by its resource name; one absent in the
 * constructor gets a fixed message instead.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import uk.syroza.ui.theory.common.test.widget.TheoryVideoPlayer;
import uk.syroza.ui.widget.theory.GraphicChoicesContainer;
import uk.syroza.ui.widget.theory.TextChoicesContainer;

/**
 * View binding for a theory test question.
 */
public final class TheoryQuestionBinding implements ViewBinding {
    /**
     * rootView is the view that bind was given. containerQuestion is a second ConstraintLayout kept
     * as its own field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the LinearLayoutCompat found second in bind, the argument named answerLayout.
     */
    @NonNull
    public final LinearLayoutCompat containerAltQuestionMedia;

    @NonNull
    public final CheckBox checkBox;

    /**
     * The graphic choices container is the first view found after the root cast.
     */
    @NonNull
    public final GraphicChoicesContainer containerGraphicChoices;

    @NonNull
    public final TextChoicesContainer containerTextChoices;

    /**
     * Filled from the argument named answersSeparator.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Filled from the FrameLayout found right after containerQuestion.
     */
    @NonNull
    public final FrameLayout containerQuestionMedia;

    @NonNull
    public final ConstraintLayout containerQuestion;

    /**
     * The four label fields take the four TextViews in bind's lookup order, labelOne the first
     * found through labelFour the last; the argument names do not match these field names.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    /**
     * Takes the earlier of the two image lookups; questionImageAlt takes the later one.
     */
    @NonNull
    public final AppCompatImageView questionImage;

    @NonNull
    public final AppCompatImageView questionImageAlt;

    @NonNull
    public final TheoryVideoPlayer videoPlayer;

    /** How the question went last time; shown by the test screens. */
    @NonNull
    public final TextView textMessageLastAttempt;

    /** The remaining/passed questions badge. */
    @NonNull
    public final TextView textQuestionsCount;

    /**
     * Arguments follow bind's lookup order, not field order. Four TextViews and two
     * AppCompatImageViews sit side by side, and rootView and containerQuestion share a type, so
     * swapping any of these still compiles.
     */
    public TheoryQuestionBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final CheckBox answerMulti,
            @NonNull final LinearLayoutCompat answerLayout,
            @NonNull final GraphicChoicesContainer answersGraphic,
            @NonNull final ConstraintLayout questionLayout,
            @NonNull final FrameLayout containerLayout,
            @NonNull final TextChoicesContainer answersMulti,
            @NonNull final Guideline answersSeparator,
            @NonNull final AppCompatImageView questionImageView,
            @NonNull final AppCompatImageView theoryFrameworkImageTwo,
            @NonNull final TextView questionTextView,
            @NonNull final TextView theoryFrameworkTitleThree,
            @NonNull final TextView theoryFrameworkTitleTwo,
            @NonNull final TextView theoryStandardReferenceTextView,
            @NonNull final TheoryVideoPlayer theoryVideoPlayer) {
        // The last two lookups below read the rootView parameter, not this field, so they do not
        // depend on this assignment running first.
        this.rootView = rootView;
        this.containerAltQuestionMedia = answerLayout;
        // checkBox comes from the argument named answerMulti, and containerTextChoices from the
        // one named answersMulti; the names differ by one letter but the types differ.
        this.checkBox = answerMulti;
        this.containerGraphicChoices = answersGraphic;
        this.containerTextChoices = answersMulti;
        this.guideline = answersSeparator;
        this.containerQuestionMedia = containerLayout;
        this.containerQuestion = questionLayout;
        this.labelOne = questionTextView;
        this.labelTwo = theoryFrameworkTitleThree;
        this.labelThree = theoryFrameworkTitleTwo;
        this.labelFour = theoryStandardReferenceTextView;
        this.questionImage = questionImageView;
        this.questionImageAlt = theoryFrameworkImageTwo;
        this.videoPlayer = theoryVideoPlayer;
        // Looked up under the given root at construction time; Objects.requireNonNull throws
        // NullPointerException with this fixed message when the view is absent, so the partly
        // filled object is never returned.
        this.textMessageLastAttempt = java.util.Objects.requireNonNull(
                ViewBindings.findChildViewById(rootView, uk.syroza.R.id.textMessageLastAttempt),
                "Missing required view with ID: textMessageLastAttempt");
        // Same rule as above; this lookup runs only if textMessageLastAttempt was found.
        this.textQuestionsCount = java.util.Objects.requireNonNull(
                ViewBindings.findChildViewById(rootView, uk.syroza.R.id.textQuestionsCount),
                "Missing required view with ID: textQuestionsCount");
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static TheoryQuestionBinding bind(@NonNull final View view) {
        // Set before each lookup so that, when a check fails and the block is left, it names the
        // view that was not found.
        int id;
        missingId: {
            // Lookups run in ascending id order; with several views absent, only the first in this
            // order is reported.
            id = 2131362109;

            final CheckBox answerMulti = (CheckBox)
                    ViewBindings.findChildViewById(view, 2131362109);

            if (answerMulti != null) {
                id = 2131362161;

                final LinearLayoutCompat answerLayout = (LinearLayoutCompat)
                        ViewBindings.findChildViewById(view, 2131362161);

                if (answerLayout != null) {
                    id = 2131362164;

                    // Presence check only: this view is not kept, yet bind still fails without it.
                    if (ViewBindings.findChildViewById(view, 2131362164) != null) {
                        // The root cast comes after three lookups, so a root that is not a
                        // ConstraintLayout throws ClassCastException here only when those three
                        // are present; otherwise the absent view is reported first.
                        final ConstraintLayout rootView = (ConstraintLayout) view;
                        id = 2131362181;

                        final GraphicChoicesContainer answersGraphic = (GraphicChoicesContainer)
                                ViewBindings.findChildViewById(view, 2131362181);

                        if (answersGraphic != null) {
                            id = 2131362195;

                            // A second ConstraintLayout found below the root; it becomes
                            // containerQuestion.
                            final ConstraintLayout questionLayout = (ConstraintLayout)
                                    ViewBindings.findChildViewById(view, 2131362195);

                            if (questionLayout != null) {
                                id = 2131362197;

                                final FrameLayout containerLayout = (FrameLayout)
                                        ViewBindings.findChildViewById(view, 2131362197);

                                if (containerLayout != null) {
                                    id = 2131362207;

                                    final TextChoicesContainer answersMulti = (TextChoicesContainer)
                                            ViewBindings.findChildViewById(view, 2131362207);

                                    if (answersMulti != null) {
                                        id = 2131362417;

                                        final Guideline answersSeparator = (Guideline)
                                                ViewBindings.findChildViewById(view, 2131362417);

                                        if (answersSeparator != null) {
                                            id = 2131362684;

                                            final AppCompatImageView questionImageView = (AppCompatImageView)
                                                    ViewBindings.findChildViewById(view, 2131362684);

                                            if (questionImageView != null) {
                                                id = 2131362685;

                                                final AppCompatImageView theoryFrameworkImageTwo = (AppCompatImageView)
                                                        ViewBindings.findChildViewById(view, 2131362685);

                                                if (theoryFrameworkImageTwo != null) {
                                                    id = 2131362864;

                                                    // If one of these four TextViews is absent, the ones
                                                    // already found are dropped and only its id is
                                                    // reported.
                                                    final TextView questionTextView = (TextView)
                                                            ViewBindings.findChildViewById(view, 2131362864);

                                                    if (questionTextView != null) {
                                                        id = 2131362915;

                                                        final TextView theoryFrameworkTitleThree = (TextView)
                                                                ViewBindings.findChildViewById(view, 2131362915);

                                                        if (theoryFrameworkTitleThree != null) {
                                                            id = 2131362938;

                                                            final TextView theoryFrameworkTitleTwo = (TextView)
                                                                    ViewBindings.findChildViewById(view, 2131362938);

                                                            if (theoryFrameworkTitleTwo != null) {
                                                                id = 2131362940;

                                                                final TextView theoryStandardReferenceTextView = (TextView)
                                                                        ViewBindings.findChildViewById(view, 2131362940);

                                                                if (theoryStandardReferenceTextView != null) {
                                                                    id = 2131363024;

                                                                    // Last lookup: a found player leads straight to the
                                                                    // constructor, which then looks up two more views on
                                                                    // its own.
                                                                    final TheoryVideoPlayer theoryVideoPlayer = (TheoryVideoPlayer)
                                                                            ViewBindings.findChildViewById(view, 2131363024);

                                                                    if (theoryVideoPlayer != null) {
                                                                        // Arguments follow lookup order, matching the
                                                                        // constructor's parameter order rather than field
                                                                        // order.
                                                                        return new TheoryQuestionBinding(
                                                                                rootView,
                                                                                answerMulti,
                                                                                answerLayout,
                                                                                answersGraphic,
                                                                                questionLayout,
                                                                                containerLayout,
                                                                                answersMulti,
                                                                                answersSeparator,
                                                                                questionImageView,
                                                                                theoryFrameworkImageTwo,
                                                                                questionTextView,
                                                                                theoryFrameworkTitleThree,
                                                                                theoryFrameworkTitleTwo,
                                                                                theoryStandardReferenceTextView,
                                                                                theoryVideoPlayer);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a nested check fails; full success returns above.
            break missingId;
        }
        // getResourceName maps the id to its full resource name; it throws
        // Resources.NotFoundException for an unknown id.
        final String location = view.getResources().getResourceName(id);

        // Worked case: if answersGraphic is absent, the first three lookups and the root cast
        // succeeded, id holds its id, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(location));
    }

    /**
     * Returns the view bind was given, not containerQuestion.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
