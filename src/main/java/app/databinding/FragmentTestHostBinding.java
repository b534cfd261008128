/*
 * Binds the test host screen: a toolbar, a bar with two images and two labels, a checkbox row,
 * touch and click-blocking views, the question text and number, and a nested question binding.
 * inflate always produces a detached view, adds it to the parent on request, then delegates to
 * bind. bind searches under a FrameLayout root in a fixed order, wraps the containerContent view
 * in a TheoryQuestionBinding, and throws naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/fragment_test_host.xml.
 */
public final class FragmentTestHostBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View bottomInsets;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View touchArea;

    /**
     * Nested binding over the containerContent subtree, so the views of that subtree are reached
     * through this object rather than as direct fields.
     */
    @NonNull
    public final TheoryQuestionBinding containerContent;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final TextView questionNumber;

    @NonNull
    public final View clickBlocker;

    /**
     * Private, so instances come from bind, which checks each view before calling this
     * constructor.
     */
    private FragmentTestHostBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull View bottomInsets, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull LinearLayout layout, @NonNull CheckBox checkBox, @NonNull View touchArea, @NonNull TheoryQuestionBinding containerContent, @NonNull TextView questionText, @NonNull TextView questionNumber, @NonNull View clickBlocker) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.bottomInsets = bottomInsets;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.layout = layout;
        this.checkBox = checkBox;
        this.touchArea = touchArea;
        this.containerContent = containerContent;
        this.questionText = questionText;
        this.questionNumber = questionNumber;
        this.clickBlocker = clickBlocker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the root is left without a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestHostBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachment off lets the inflater use it for the root's layout
        // parameters while still returning the inflated FrameLayout. addView then attaches the
        // root only when asked, and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_test_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestHostBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block turns each failed lookup into a break; id always holds the id last
        // tried, which is the missing one.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.bottomInsets;
            View bottomInsets = ViewBindings.findChildViewById(rootView, id);
            if (bottomInsets == null) {
                break missingId;
            }
            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = R.id.labelOne;
            // Looked up in the bar beside the arrows: the question inside holds labels of the same ids.
            TextView labelOne = ViewBindings.findChildViewById((View) imageOne.getParent(), id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.labelTwo;
            // Also searched in imageOne's parent, not imageTwo's, so both labels must sit in the
            // same container as imageOne to be found.
            TextView labelTwo = ViewBindings.findChildViewById((View) imageOne.getParent(), id);
            if (labelTwo == null) {
                break missingId;
            }
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.touchArea;
            View touchArea = ViewBindings.findChildViewById(rootView, id);
            if (touchArea == null) {
                break missingId;
            }
            id = R.id.containerContent;
            // Found as a plain View because this class keeps only the nested binding built from
            // it, not the view itself.
            View containerContentView = ViewBindings.findChildViewById(rootView, id);
            if (containerContentView == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so it exists even when
            // questionText, questionNumber or clickBlocker turns out to be missing. An exception
            // from this call is not caught by the block and reaches the caller directly.
            TheoryQuestionBinding containerContent = TheoryQuestionBinding.bind(containerContentView);
            id = R.id.questionText;
            TextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }
            id = R.id.questionNumber;
            TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
            if (questionNumber == null) {
                break missingId;
            }
            id = R.id.clickBlocker;
            View clickBlocker = ViewBindings.findChildViewById(rootView, id);
            if (clickBlocker == null) {
                break missingId;
            }
            // The cast requires the root to be a FrameLayout; any other type throws
            // ClassCastException.
            return new FragmentTestHostBinding((FrameLayout) rootView, toolbar, bottomInsets, imageOne, imageTwo, labelOne, labelTwo, layout, checkBox, touchArea, containerContent, questionText, questionNumber, clickBlocker);
        }
        // Runs only after a break; the message carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
