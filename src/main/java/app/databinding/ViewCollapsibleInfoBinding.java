/*
 * Gives typed access to the arrow, content, number and title views of the view_collapsible_info
 * layout. inflate adds the layout's views into a required parent and binds that parent, so getRoot
 * returns the caller's container. bind can also be called on a container that already holds these
 * views. It checks imageArrow, textContent, textNumber and textTitle in that order and throws
 * naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for CollapsibleInfoView: number, title, arrow and the text shown when expanded.
 */
public final class ViewCollapsibleInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView imageArrow;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textNumber;

    @NonNull
    public final TextView textTitle;

    /**
     * Public constructor: a caller can build a binding directly and skip bind's checks.
     */
    public ViewCollapsibleInfoBinding(@NonNull View rootView,
            @NonNull AppCompatImageView imageArrow,
            @NonNull TextView textContent,
            @NonNull TextView textNumber,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageArrow = imageArrow;
        this.textContent = textContent;
        this.textNumber = textNumber;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views are added to parent, which becomes the root. */
    @NonNull
    public static ViewCollapsibleInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Annotations are not enforced at runtime, so this explicit check fails with the message
        // "parent" before any inflation runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the views land in parent and
        // bind(parent) finds them.
        inflater.inflate(R.layout.view_collapsible_info, parent);
        return bind(parent);
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ViewCollapsibleInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search. For example, if textNumber and textTitle are both
        // missing, only textNumber is reported.
        missingId: {
            id = R.id.imageArrow;
            AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.textContent;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.textNumber;
            TextView textNumber = ViewBindings.findChildViewById(rootView, id);
            if (textNumber == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new ViewCollapsibleInfoBinding((View) rootView, imageArrow, textContent, textNumber, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
