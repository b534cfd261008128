/*
 * Binds the test options screen: a toolbar, two containers, a topic info text, a question count
 * text, two MaterialButtonToggleGroups, a shuffle switch and a start button, held as final public
 * fields. The inflate overloads create a detached LinearLayout root, add it to a parent if asked,
 * and pass it to bind. bind checks the nine children in order and either returns a complete
 * binding or throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButtonToggleGroup;
import uk.syroza.R;

/**
 * View binding for res/layout/fragment_test_options.xml.
 */
public final class FragmentTestOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout containerQuestionType;

    @NonNull
    public final TextView textTopicSectionInfo;

    @NonNull
    public final TextView questionCountText;

    @NonNull
    public final Button buttonStartTest;

    @NonNull
    public final MaterialButtonToggleGroup groupButtonQuestionType;

    @NonNull
    public final MaterialButtonToggleGroup groupButtonQuestionCounts;

    @NonNull
    public final SwitchCompat switchShuffle;

    /**
     * Private, so every instance passes through the null checks in bind first.
     */
    private FragmentTestOptionsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout container, @NonNull LinearLayout containerQuestionType, @NonNull TextView textTopicSectionInfo, @NonNull TextView questionCountText, @NonNull Button buttonStartTest, @NonNull MaterialButtonToggleGroup groupButtonQuestionType, @NonNull MaterialButtonToggleGroup groupButtonQuestionCounts, @NonNull SwitchCompat switchShuffle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.containerQuestionType = containerQuestionType;
        this.textTopicSectionInfo = textTopicSectionInfo;
        this.questionCountText = questionCountText;
        this.buttonStartTest = buttonStartTest;
        this.groupButtonQuestionType = groupButtonQuestionType;
        this.groupButtonQuestionCounts = groupButtonQuestionCounts;
        this.switchShuffle = switchShuffle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout parameters from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root, and the
        // addView below does the attaching. Calling addView with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_test_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id first, so a break leaves the id of the view that failed. The nine
        // checks run in declaration order and stop at the first failure.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.containerQuestionType;
            LinearLayout containerQuestionType = ViewBindings.findChildViewById(rootView, id);
            if (containerQuestionType == null) {
                break missingId;
            }
            id = R.id.textTopicSectionInfo;
            TextView textTopicSectionInfo = ViewBindings.findChildViewById(rootView, id);
            if (textTopicSectionInfo == null) {
                break missingId;
            }
            id = R.id.questionCountText;
            TextView questionCountText = ViewBindings.findChildViewById(rootView, id);
            if (questionCountText == null) {
                break missingId;
            }
            id = R.id.buttonStartTest;
            Button buttonStartTest = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartTest == null) {
                break missingId;
            }
            id = R.id.groupButtonQuestionType;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view with this id but of another class throws ClassCastException here
            // instead of breaking out as missing.
            MaterialButtonToggleGroup groupButtonQuestionType = ViewBindings.findChildViewById(rootView, id);
            if (groupButtonQuestionType == null) {
                break missingId;
            }
            id = R.id.groupButtonQuestionCounts;
            MaterialButtonToggleGroup groupButtonQuestionCounts = ViewBindings.findChildViewById(rootView, id);
            if (groupButtonQuestionCounts == null) {
                break missingId;
            }
            id = R.id.switchShuffle;
            SwitchCompat switchShuffle = ViewBindings.findChildViewById(rootView, id);
            if (switchShuffle == null) {
                break missingId;
            }
            // Reached only when all nine views were found; the root cast needs a LinearLayout.
            return new FragmentTestOptionsBinding((LinearLayout) rootView, toolbar, container, containerQuestionType, textTopicSectionInfo, questionCountText, buttonStartTest, groupButtonQuestionType, groupButtonQuestionCounts, switchShuffle);
        }
        // Converts the numeric id to its package:type/entry resource name so the message names the
        // view; for example, it ends in id/switchShuffle when the switch is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
