/*
 * Binds the practice topics layout to nine children: a toolbar, the topics list, primary and
 * secondary buttons, four count texts and a smart study text. The inflate methods build the tree
 * from the layout resource and end in bind, which looks up the nine children in a fixed order.
 * bind calls the private constructor only when all nine are found, so every field of an instance
 * is set. If a child is absent, bind instead throws a NullPointerException carrying the resource
 * name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for res/layout/fragment_practice_topics.xml.
 */
public final class FragmentPracticeTopicsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView topicsList;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView totalCount;

    @NonNull
    public final TextView seenCount;

    @NonNull
    public final TextView unseenCount;

    @NonNull
    public final TextView flaggedCount;

    @NonNull
    public final TextView smartStudyText;

    /**
     * Private, so bind is the only route to an instance; it assigns fields as given without
     * checking them.
     */
    private FragmentPracticeTopicsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView topicsList, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull TextView totalCount, @NonNull TextView seenCount, @NonNull TextView unseenCount, @NonNull TextView flaggedCount, @NonNull TextView smartStudyText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.topicsList = topicsList;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.totalCount = totalCount;
        this.seenCount = seenCount;
        this.unseenCount = unseenCount;
        this.flaggedCount = flaggedCount;
        this.smartStudyText = smartStudyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPracticeTopicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no parent layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPracticeTopicsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching is left to addView below.
        View root = inflater.inflate(R.layout.fragment_practice_topics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPracticeTopicsBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so a failed one can be named after the break.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.topicsList;
            RecyclerView topicsList = ViewBindings.findChildViewById(rootView, id);
            if (topicsList == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // The count and smart study texts are checked after the buttons. For example, if
            // seenCount and flaggedCount are both absent, seenCount is the one reported.
            id = R.id.totalCount;
            TextView totalCount = ViewBindings.findChildViewById(rootView, id);
            if (totalCount == null) {
                break missingId;
            }
            id = R.id.seenCount;
            TextView seenCount = ViewBindings.findChildViewById(rootView, id);
            if (seenCount == null) {
                break missingId;
            }
            id = R.id.unseenCount;
            TextView unseenCount = ViewBindings.findChildViewById(rootView, id);
            if (unseenCount == null) {
                break missingId;
            }
            id = R.id.flaggedCount;
            TextView flaggedCount = ViewBindings.findChildViewById(rootView, id);
            if (flaggedCount == null) {
                break missingId;
            }
            id = R.id.smartStudyText;
            TextView smartStudyText = ViewBindings.findChildViewById(rootView, id);
            if (smartStudyText == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FragmentPracticeTopicsBinding((LinearLayout) rootView, toolbar, topicsList, primaryButton, secondaryButton, totalCount, seenCount, unseenCount, flaggedCount, smartStudyText);
        }
        // getResourceName renders the id as package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
