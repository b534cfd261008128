/*
 * Binds the rule subtopic layout to typed fields: a LinearLayout header with a back button, topic
 * icon, title and subtitle, plus the RecyclerView below it. inflate inflates the layout and hands
 * the root to bind. bind looks up the six children by id in a fixed order and constructs the
 * binding only once all are found. If one is absent, it throws NullPointerException naming the
 * first id that failed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding of the subtopics of one rule topic: header (back, icon, title, subtitle) and the list.
 */
public final class FragmentRulesSubtopicViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The id toolbar resolves here to a LinearLayout used as the header row, so this field offers
     * LinearLayout methods, not those of a Toolbar.
     */
    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final AppCompatImageView buttonBack;

    @NonNull
    public final AppCompatImageView icTopic;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentRulesSubtopicViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout toolbar,
            @NonNull AppCompatImageView buttonBack,
            @NonNull AppCompatImageView icTopic,
            @NonNull TextView textTitle,
            @NonNull TextView textSubtitle,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.buttonBack = buttonBack;
        this.icTopic = icTopic;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRulesSubtopicViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a parent and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRulesSubtopicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached by the inflater itself; the explicit addView attaches it, and
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_rules_subtopic_view, parent, false);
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
    public static FragmentRulesSubtopicViewBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup. If textTitle is absent, id last held
        // R.id.textTitle, so the exception names textTitle and the subtitle and list are never
        // checked.
        int id;
        missingId: {
            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.buttonBack;
            AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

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

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; the header LinearLayout is
            // a separate child found under its own id.
            return new FragmentRulesSubtopicViewBinding((LinearLayout) rootView, toolbar, buttonBack, icTopic, textTitle, textSubtitle, recyclerView);
        }
        // The full resource name of the failed id, for example one ending in id/buttonBack, goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
