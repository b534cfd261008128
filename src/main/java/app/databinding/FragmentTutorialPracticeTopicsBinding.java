/*
 * Holds the views of the practice topics tutorial layout: a toolbar text, a topics text, two
 * buttons and three pointer images. Both inflate overloads build the tree from the layout
 * resource, then bind resolves the seven ids in order. bind either throws with the name of the
 * first absent view or returns an instance with each view in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding of the tutorial's practice topics page: the topics, the flagged questions and statistics buttons, and a pointer for each.
 */
public final class FragmentTutorialPracticeTopicsBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout must use one at its top.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Named toolbar but typed as a TextView. The view found under R.id.toolbar is cast to this
     * type on assignment, so the layout's view with that id must be a TextView.
     */
    @NonNull
    public final TextView toolbar;

    @NonNull
    public final TextView textPracticeTopics;

    @NonNull
    public final TextView btnOpenFlagged;

    @NonNull
    public final TextView btnOpenStatistic;

    /**
     * Each of the three pointers is an AppCompatImageView, looked up under its own id after the
     * buttons.
     */
    @NonNull
    public final AppCompatImageView topicsPointer;

    @NonNull
    public final AppCompatImageView flaggedPointer;

    @NonNull
    public final AppCompatImageView statisticPointer;

    /**
     * Only bind calls this private constructor, and only with views it has already checked for
     * null.
     */
    private FragmentTutorialPracticeTopicsBinding(@NonNull FrameLayout rootView,
            @NonNull TextView toolbar,
            @NonNull TextView textPracticeTopics,
            @NonNull TextView btnOpenFlagged,
            @NonNull TextView btnOpenStatistic,
            @NonNull AppCompatImageView topicsPointer,
            @NonNull AppCompatImageView flaggedPointer,
            @NonNull AppCompatImageView statisticPointer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.textPracticeTopics = textPracticeTopics;
        this.btnOpenFlagged = btnOpenFlagged;
        this.btnOpenStatistic = btnOpenStatistic;
        this.topicsPointer = topicsPointer;
        this.flaggedPointer = flaggedPointer;
        this.statisticPointer = statisticPointer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialPracticeTopicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialPracticeTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand below. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tutorial_practice_topics, parent, false);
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
    public static FragmentTutorialPracticeTopicsBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress, so leaving the block by break reports exactly the
        // view that was missing. For example, with flaggedPointer absent, the first five lookups
        // succeed and its name goes into the message.
        missingId: {
            id = R.id.toolbar;
            TextView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.textPracticeTopics;
            TextView textPracticeTopics = ViewBindings.findChildViewById(rootView, id);
            if (textPracticeTopics == null) {
                break missingId;
            }

            id = R.id.btnOpenFlagged;
            TextView btnOpenFlagged = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenFlagged == null) {
                break missingId;
            }

            id = R.id.btnOpenStatistic;
            TextView btnOpenStatistic = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenStatistic == null) {
                break missingId;
            }

            id = R.id.topicsPointer;
            AppCompatImageView topicsPointer = ViewBindings.findChildViewById(rootView, id);
            if (topicsPointer == null) {
                break missingId;
            }

            id = R.id.flaggedPointer;
            AppCompatImageView flaggedPointer = ViewBindings.findChildViewById(rootView, id);
            if (flaggedPointer == null) {
                break missingId;
            }

            id = R.id.statisticPointer;
            AppCompatImageView statisticPointer = ViewBindings.findChildViewById(rootView, id);
            if (statisticPointer == null) {
                break missingId;
            }

            // Reached only after all seven views were found, and the cast of the root to
            // FrameLayout happens last.
            return new FragmentTutorialPracticeTopicsBinding((FrameLayout) rootView, toolbar, textPracticeTopics, btnOpenFlagged, btnOpenStatistic, topicsPointer, flaggedPointer, statisticPointer);
        }
        // Turns the numeric id back into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
