/*
 * Binds the test result share layout, rooted at a LinearLayout, and gives typed access to ten
 * child views. These are texts for the title, subtitle, fail, note, pass, score and footer, a
 * ResultPassGradient, an inner LinearLayout and a RecyclerView. Both inflate overloads inflate the
 * layout and pass its root to bind, which resolves the ten IDs one after another in a fixed order.
 * The first absent ID ends the search with a NullPointerException carrying its resource name, so
 * later views are never looked up. The constructor is private, so inflate and bind are the only
 * ways to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.theory.common.test.result.widget.ResultPassGradient;

/**
 * View binding for res/layout/dialog_test_result_share.xml.
 */
public final class DialogTestResultShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout found by R.id.layout among the root's descendants, so it is a different view
     * from rootView, which getRoot returns.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView failText;

    @NonNull
    public final TextView noteText;

    /**
     * The lookup result is cast to ResultPassGradient when bind assigns it, so if the layout gives
     * this ID to a view of another class, bind fails with a ClassCastException.
     */
    @NonNull
    public final ResultPassGradient gradient;

    @NonNull
    public final TextView passText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RecyclerView list;

    /**
     * Private, so every instance comes from bind, which has already confirmed that each argument
     * was found.
     */
    private DialogTestResultShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView failText, @NonNull TextView noteText, @NonNull ResultPassGradient gradient, @NonNull TextView passText, @NonNull TextView scoreText, @NonNull TextView footerText, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.failText = failText;
        this.noteText = noteText;
        this.gradient = gradient;
        this.passText = passText;
        this.scoreText = scoreText;
        this.footerText = footerText;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTestResultShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends layout params to the inflated root, but the inflater never attaches it, so
     * the returned view is this layout's own root. When attachToParent is true, addView then adds
     * the root, which needs a non-null parent.
     */
    @NonNull
    public static DialogTestResultShareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_test_result_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTestResultShareBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; after a break it tells the error path which view was
        // absent.
        int id;
        missingId: {
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.failText;
            TextView failText = ViewBindings.findChildViewById(rootView, id);
            if (failText == null) {
                break missingId;
            }
            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.gradient;
            // The generic lookup's result is cast to the local's type on assignment, so a view of
            // another class under this ID throws a ClassCastException here rather than taking the
            // break.
            ResultPassGradient gradient = ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }
            id = R.id.passText;
            TextView passText = ViewBindings.findChildViewById(rootView, id);
            if (passText == null) {
                break missingId;
            }
            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            // Reached only after all ten lookups succeeded; the root must be a LinearLayout for
            // the cast.
            return new DialogTestResultShareBinding((LinearLayout) rootView, layout, titleText, subtitleText, failText, noteText, gradient, passText, scoreText, footerText, list);
        }
        // For example, if failText is absent, the search stops there and the message ends with
        // failText's full resource name; noteText and every later view are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
