/*
 * Resolves the four TextChoice views of the text_choices_container layout into fields. inflate
 * adds the layout's contents to the given parent and binds against that parent, so the binding's
 * root is the parent, typed as View. bind looks up choiceA through choiceD in order. It returns a
 * binding only when all four are present, otherwise throwing with the name of the first missing
 * ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.widget.theory.TextChoice;

/**
 * View binding for res/layout/text_choices_container.xml.
 */
public final class TextChoicesContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextChoice choiceA;

    @NonNull
    public final TextChoice choiceB;

    @NonNull
    public final TextChoice choiceC;

    @NonNull
    public final TextChoice choiceD;

    private TextChoicesContainerBinding(@NonNull View rootView, @NonNull TextChoice choiceA, @NonNull TextChoice choiceB, @NonNull TextChoice choiceC, @NonNull TextChoice choiceD) {
        this.rootView = rootView;
        this.choiceA = choiceA;
        this.choiceB = choiceB;
        this.choiceC = choiceC;
        this.choiceD = choiceD;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextChoicesContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Given a parent, this inflate overload attaches the inflated views to it, so bind(parent)
        // can then find them. parent must therefore not be null here.
        inflater.inflate(R.layout.text_choices_container, parent);
        return bind(parent);
    }

    @NonNull
    public static TextChoicesContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup casts to TextChoice, so a view of another class with this ID throws
            // ClassCastException.
            id = R.id.choiceA;
            TextChoice choiceA = ViewBindings.findChildViewById(rootView, id);
            if (choiceA == null) {
                break missingId;
            }
            id = R.id.choiceB;
            TextChoice choiceB = ViewBindings.findChildViewById(rootView, id);
            if (choiceB == null) {
                break missingId;
            }
            id = R.id.choiceC;
            TextChoice choiceC = ViewBindings.findChildViewById(rootView, id);
            if (choiceC == null) {
                break missingId;
            }
            id = R.id.choiceD;
            TextChoice choiceD = ViewBindings.findChildViewById(rootView, id);
            if (choiceD == null) {
                break missingId;
            }
            // No cast is applied to the root, so any container can hold the four choices.
            return new TextChoicesContainerBinding(rootView, choiceA, choiceB, choiceC, choiceD);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
