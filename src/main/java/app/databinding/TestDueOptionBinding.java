/*
 * Binds the two text views of the test_due_option merge layout, whose children become direct
 * children of the parent they are inflated into. For that reason the binding's root is the parent
 * itself, typed as a plain View. inflate both attaches the texts and binds against that parent.
 * bind needs only that the two texts exist below the view it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for res/layout/test_due_option.xml, the two texts that TestDueOptionWidget
 * inflates into itself (a merge layout, so the widget is the root).
 */
public final class TestDueOptionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private TestDueOptionBinding(@NonNull View rootView, @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TestDueOptionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The check is explicit despite the annotation, because a merge layout can only be
        // inflated into an existing parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to a non-null parent, so the texts are
        // added to parent before bind searches it.
        inflater.inflate(R.layout.test_due_option, parent);
        return bind(parent);
    }

    @NonNull
    public static TestDueOptionBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so a missing one is reported by name.
        int id;
        missingId: {
            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            // No cast is made, so a View of any class can be the root.
            return new TestDueOptionBinding(rootView, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
