/*
 * Binds the test result layout by looking up twenty-one ids under the root in a fixed order. Ten
 * of the found views are kept as fields; eleven are only checked for presence and dropped, so they
 * must stay in the layout even though no code here reaches them. The first id not found stops the
 * search and is named in a NullPointerException; when all are present, the root is cast to
 * FrameLayout and the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import uk.syroza.ui.theory.common.test.result.widget.ResultPassGradient;

/**
 * View binding for the test result layout.
 */
public final class ResultPassBinding implements ViewBinding {
    /**
     * The view bind was given, cast to FrameLayout; getRoot returns this same object.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomView;

    /**
     * Filled from the last id bind looks up, so it is the final view required.
     */
    @NonNull
    public final ResultPassGradient gradientView;

    @NonNull
    public final TextView labelFail;

    @NonNull
    public final TextView labelNeed;

    @NonNull
    public final TextView labelPass;

    @NonNull
    public final RecyclerView recyclerAnswers;

    @NonNull
    public final TextView textInformation;

    @NonNull
    public final TextView textScore;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textTotal;

    /**
     * Arguments follow bind's lookup order, not field order. Seven TextViews sit side by side, so
     * exchanging two of them compiles and binds the wrong text.
     */
    public ResultPassBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomView,
            @NonNull RecyclerView recyclerAnswers, @NonNull TextView textTitle,
            @NonNull TextView textTotal, @NonNull TextView textScore,
            @NonNull TextView labelNeed, @NonNull TextView labelPass,
            @NonNull TextView labelFail, @NonNull TextView textInformation,
            @NonNull ResultPassGradient gradientView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.gradientView = gradientView;
        this.labelFail = labelFail;
        this.labelNeed = labelNeed;
        this.labelPass = labelPass;
        this.recyclerAnswers = recyclerAnswers;
        this.textInformation = textInformation;
        this.textScore = textScore;
        this.textTitle = textTitle;
        this.textTotal = textTotal;
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @param   view
     *          Root view of the layout.
     *
     * @return  the binding.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ResultPassBinding bind(@NonNull final View view) {
        // Holds the id of the lookup in progress; it is set before each lookup, so the break below
        // leaves it on the one that failed.
        int id;
        missingId: {
            // Ids are tried in ascending order; if several views are absent, only the first in
            // this order is reported.
            id = 2131361940;

            // Presence check only: the view found is not stored.
            if (ViewBindings.findChildViewById(view, 2131361940) != null) {
                id = 2131362166;

                // A failed check skips every deeper level and falls through the closing braces to
                // the break.
                if (ViewBindings.findChildViewById(view, 2131362166) != null) {
                    id = 2131362176;

                    final LinearLayout bottomView = (LinearLayout)
                            ViewBindings.findChildViewById(view, 2131362176);

                    // Unlike the presence checks, a view found here is also kept for the
                    // constructor; every kept view is null-checked before the next id is tried.
                    if (bottomView != null) {
                        id = 2131362192;

                        if (ViewBindings.findChildViewById(view, 2131362192) != null) {
                            id = 2131362204;

                            if (ViewBindings.findChildViewById(view, 2131362204) != null) {
                                id = 2131362458;

                                // This and the next two lookups, on consecutive ids, are again
                                // presence checks only.
                                if (ViewBindings.findChildViewById(view, 2131362458) != null) {
                                    id = 2131362459;

                                    if (ViewBindings.findChildViewById(view, 2131362459) != null) {
                                        id = 2131362460;

                                        if (ViewBindings.findChildViewById(view, 2131362460) != null) {
                                            id = 2131362747;

                                            // Each cast uses the expected type, so a view of
                                            // another class under this id throws
                                            // ClassCastException rather than taking the
                                            // absent-view path.
                                            final RecyclerView recyclerAnswers = (RecyclerView)
                                                    ViewBindings.findChildViewById(view, 2131362747);

                                            // recyclerAnswers is the only list kept; the two ids
                                            // after it are presence checks again.
                                            if (recyclerAnswers != null) {
                                                id = 2131362851;

                                                if (ViewBindings.findChildViewById(view, 2131362851) != null) {
                                                    id = 2131362874;

                                                    if (ViewBindings.findChildViewById(view, 2131362874) != null) {
                                                        id = 2131362878;

                                                        // From here the kept TextViews are found in the
                                                        // order textTitle, textTotal, textScore, labelNeed,
                                                        // labelPass, labelFail, textInformation, matching
                                                        // the constructor's run of TextView parameters.
                                                        final TextView textTitle = (TextView)
                                                                ViewBindings.findChildViewById(view, 2131362878);

                                                        if (textTitle != null) {
                                                            id = 2131362879;

                                                            final TextView textTotal = (TextView)
                                                                    ViewBindings.findChildViewById(view, 2131362879);

                                                            if (textTotal != null) {
                                                                id = 2131362886;

                                                                final TextView textScore = (TextView)
                                                                        ViewBindings.findChildViewById(view, 2131362886);

                                                                if (textScore != null) {
                                                                    id = 2131362924;

                                                                    // Presence check only, between textScore and
                                                                    // labelNeed; removing this view from the layout
                                                                    // makes bind throw although no field uses it.
                                                                    if (ViewBindings.findChildViewById(view, 2131362924) != null) {
                                                                        id = 2131362946;

                                                                        final TextView labelNeed = (TextView)
                                                                                ViewBindings.findChildViewById(view, 2131362946);

                                                                        if (labelNeed != null) {
                                                                            id = 2131362964;

                                                                            final TextView labelPass = (TextView)
                                                                                    ViewBindings.findChildViewById(view, 2131362964);

                                                                            if (labelPass != null) {
                                                                                id = 2131362965;

                                                                                final TextView labelFail = (TextView)
                                                                                        ViewBindings.findChildViewById(view, 2131362965);

                                                                                if (labelFail != null) {
                                                                                    id = 2131362976;

                                                                                    final TextView textInformation = (TextView)
                                                                                            ViewBindings.findChildViewById(view, 2131362976);

                                                                                    if (textInformation != null) {
                                                                                        id = 2131363045;

                                                                                        // Last presence check; the gradient lookup after it
                                                                                        // is the final required view.
                                                                                        if (ViewBindings.findChildViewById(view, 2131363045) != null) {
                                                                                            id = 2131363046;

                                                                                            final ResultPassGradient gradientView = (ResultPassGradient)
                                                                                                    ViewBindings.findChildViewById(view, 2131363046);

                                                                                            if (gradientView != null) {
                                                                                                // Reached only when all twenty-one lookups succeed;
                                                                                                // the FrameLayout cast is the last step, so a root
                                                                                                // of another type throws ClassCastException here.
                                                                                                return new ResultPassBinding(
                                                                                                        (FrameLayout) view,
                                                                                                        bottomView,
                                                                                                        recyclerAnswers,
                                                                                                        textTitle,
                                                                                                        textTotal,
                                                                                                        textScore,
                                                                                                        labelNeed,
                                                                                                        labelPass,
                                                                                                        labelFail,
                                                                                                        textInformation,
                                                                                                        gradientView);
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
                                }
                            }
                        }
                    }
                }
            }

            // Reached when any nested check fails, because full success returns above; id names
            // the lookup that failed.
            break missingId;
        }
        // getResourceName maps the numeric id to its full resource name for the message; it throws
        // Resources.NotFoundException for an unknown id.
        final String location = view.getResources().getResourceName(id);

        // Worked case: if labelPass is absent, every lookup up to labelNeed succeeded, id holds
        // labelPass's id, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(location));
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
