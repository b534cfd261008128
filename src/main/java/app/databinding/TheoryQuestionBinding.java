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

import l6.e_2;
import m2.a_2;

import uk.syroza.ui.theory.common.test.widget.TheoryVideoPlayer;
import uk.syroza.ui.widget.theory.GraphicChoicesContainer;
import uk.syroza.ui.widget.theory.TextChoicesContainer;

/**
 * View binding for a theory test question.
 */
public final class TheoryQuestionBinding implements a_2 {
    /**
     * rootView is the view that bind was given. questionLayout is a second ConstraintLayout kept
     * as its own field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat answerLayout;

    @NonNull
    public final CheckBox answerMulti;

    @NonNull
    public final GraphicChoicesContainer answersGraphic;

    @NonNull
    public final TextChoicesContainer answersMulti;

    @NonNull
    public final Guideline answersSeparator;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ConstraintLayout questionLayout;

    @NonNull
    public final TextView questionTextView;

    @NonNull
    public final TextView theoryFrameworkTitleThree;

    @NonNull
    public final TextView theoryFrameworkTitleTwo;

    @NonNull
    public final TextView theoryStandardReferenceTextView;

    @NonNull
    public final AppCompatImageView questionImageView;

    @NonNull
    public final AppCompatImageView theoryFrameworkImageTwo;

    @NonNull
    public final TheoryVideoPlayer theoryVideoPlayer;

    /**
     * Arguments follow bind's lookup order, not field order. Four TextViews and two
     * AppCompatImageViews sit side by side, and rootView and questionLayout share a type, so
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
        this.rootView = rootView;
        this.answerLayout = answerLayout;
        this.answerMulti = answerMulti;
        this.answersGraphic = answersGraphic;
        this.answersMulti = answersMulti;
        this.answersSeparator = answersSeparator;
        this.containerLayout = containerLayout;
        this.questionLayout = questionLayout;
        this.questionTextView = questionTextView;
        this.theoryFrameworkTitleThree = theoryFrameworkTitleThree;
        this.theoryFrameworkTitleTwo = theoryFrameworkTitleTwo;
        this.theoryStandardReferenceTextView = theoryStandardReferenceTextView;
        this.questionImageView = questionImageView;
        this.theoryFrameworkImageTwo = theoryFrameworkImageTwo;
        this.theoryVideoPlayer = theoryVideoPlayer;
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static TheoryQuestionBinding bind(@NonNull final View view) {
        // id always holds the resource ID being tried, so after a null lookup it names the first
        // missing view. IDs are tried in ascending order, and reordering the checks changes which
        // view is reported when several are absent.
        int id;
        missingId: {
            id = 2131362109;

            // A view of another class under this ID makes the cast throw ClassCastException, not
            // the NullPointerException below; the same holds for each cast lookup.
            final CheckBox answerMulti = (CheckBox)
                    e_2.l(view, 2131362109);

            if (answerMulti != null) {
                id = 2131362161;

                final LinearLayoutCompat answerLayout = (LinearLayoutCompat)
                        e_2.l(view, 2131362161);

                if (answerLayout != null) {
                    id = 2131362164;

                    // This view is only checked, not stored, but bind still throws if it is
                    // absent.
                    if (e_2.l(view, 2131362164) != null) {
                        // The root is cast after only three checks. A root that is not a
                        // ConstraintLayout throws ClassCastException only when those three views
                        // exist; otherwise the missing view is reported first.
                        final ConstraintLayout rootView = (ConstraintLayout) view;
                        id = 2131362181;

                        final GraphicChoicesContainer answersGraphic = (GraphicChoicesContainer)
                                e_2.l(view, 2131362181);

                        if (answersGraphic != null) {
                            id = 2131362195;

                            final ConstraintLayout questionLayout = (ConstraintLayout)
                                    e_2.l(view, 2131362195);

                            if (questionLayout != null) {
                                id = 2131362197;

                                final FrameLayout containerLayout = (FrameLayout)
                                        e_2.l(view, 2131362197);

                                if (containerLayout != null) {
                                    id = 2131362207;

                                    final TextChoicesContainer answersMulti = (TextChoicesContainer)
                                            e_2.l(view, 2131362207);

                                    if (answersMulti != null) {
                                        id = 2131362417;

                                        final Guideline answersSeparator = (Guideline)
                                                e_2.l(view, 2131362417);

                                        if (answersSeparator != null) {
                                            id = 2131362684;

                                            final AppCompatImageView questionImageView = (AppCompatImageView)
                                                    e_2.l(view, 2131362684);

                                            if (questionImageView != null) {
                                                id = 2131362685;

                                                final AppCompatImageView theoryFrameworkImageTwo = (AppCompatImageView)
                                                        e_2.l(view, 2131362685);

                                                if (theoryFrameworkImageTwo != null) {
                                                    id = 2131362864;

                                                    final TextView questionTextView = (TextView)
                                                            e_2.l(view, 2131362864);

                                                    if (questionTextView != null) {
                                                        id = 2131362915;

                                                        final TextView theoryFrameworkTitleThree = (TextView)
                                                                e_2.l(view, 2131362915);

                                                        if (theoryFrameworkTitleThree != null) {
                                                            id = 2131362938;

                                                            final TextView theoryFrameworkTitleTwo = (TextView)
                                                                    e_2.l(view, 2131362938);

                                                            if (theoryFrameworkTitleTwo != null) {
                                                                id = 2131362940;

                                                                final TextView theoryStandardReferenceTextView = (TextView)
                                                                        e_2.l(view, 2131362940);

                                                                if (theoryStandardReferenceTextView != null) {
                                                                    id = 2131363024;

                                                                    final TheoryVideoPlayer theoryVideoPlayer = (TheoryVideoPlayer)
                                                                            e_2.l(view, 2131363024);

                                                                    if (theoryVideoPlayer != null) {
                                                                        // Argument order must match the constructor's
                                                                        // parameter list, which differs from the field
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

            // Reached only when some check failed, because a full match has already returned.
            break missingId;
        }
        // getResourceName throws Resources.NotFoundException if id has no name in these resources,
        // and that exception then replaces the NullPointerException.
        final String location = view.getResources().getResourceName(id);

        // The message ends with the full resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(location));
    }

    /**
     * Returns the root that bind cast from its argument.
     */
    @NonNull
    @Override
    public View a() {
        return rootView;
    }
}
