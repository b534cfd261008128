/*
 * Binds a header toolbar made of a back ImageButton and a title text view under a ConstraintLayout
 * root. bind finds the two children by the ids btn_back and toolbar_title and passes the root
 * twice, so getRoot() and toolbarRoot are one object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for HeaderToolbarView: back arrow and title; toolbarRoot is the root, which the view pads.
 */
public final class HeaderToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout toolbarRoot;

    /**
     * Public, so a caller can build the binding from views it already holds. Nothing here checks
     * that rootView and toolbarRoot are the same view.
     */
    public HeaderToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull AppCompatTextView title,
            @NonNull ConstraintLayout toolbarRoot) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.toolbarRoot = toolbarRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static HeaderToolbarBinding bind(@NonNull View rootView) {
        int id;
        // A missing view leaves id on btn_back or toolbar_title, checked in that order, and its
        // resource name goes into the exception message.
        missingId: {
            id = R.id.btn_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after both lookups succeed, so a root of
            // another type fails with ClassCastException rather than the missing-view error.
            return new HeaderToolbarBinding((ConstraintLayout) rootView, backButton, title, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
