/*
 * Holds the four GraphicChoice views of a choices container, each found by id under a given root.
 * inflate adds the layout's views straight into the caller's parent and then binds that parent, so
 * the parent itself becomes the binding's root. bind throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.widget.theory.GraphicChoice;

/**
 * View binding for res/layout/graphic_choices_container.xml.
 */
public final class GraphicChoicesContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final GraphicChoice choiceA;

    @NonNull
    public final GraphicChoice choiceB;

    @NonNull
    public final GraphicChoice choiceC;

    @NonNull
    public final GraphicChoice choiceD;

    private GraphicChoicesContainerBinding(@NonNull View rootView, @NonNull GraphicChoice choiceA, @NonNull GraphicChoice choiceB, @NonNull GraphicChoice choiceC, @NonNull GraphicChoice choiceD) {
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
    public static GraphicChoicesContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the inflated views to parent, so parent must be
        // non-null. The lookups that follow then search inside parent, not inside a separate
        // inflated view.
        inflater.inflate(R.layout.graphic_choices_container, parent);
        return bind(parent);
    }

    @NonNull
    public static GraphicChoicesContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its resource id in id before searching, so a break leaves id on the
        // first missing view. The order choiceA to choiceD decides which one is reported when
        // several are absent.
        missingId: {
            id = R.id.choiceA;
            GraphicChoice choiceA = ViewBindings.findChildViewById(rootView, id);
            if (choiceA == null) {
                break missingId;
            }
            id = R.id.choiceB;
            GraphicChoice choiceB = ViewBindings.findChildViewById(rootView, id);
            if (choiceB == null) {
                break missingId;
            }
            id = R.id.choiceC;
            GraphicChoice choiceC = ViewBindings.findChildViewById(rootView, id);
            if (choiceC == null) {
                break missingId;
            }
            id = R.id.choiceD;
            GraphicChoice choiceD = ViewBindings.findChildViewById(rootView, id);
            if (choiceD == null) {
                break missingId;
            }
            return new GraphicChoicesContainerBinding(rootView, choiceA, choiceB, choiceC, choiceD);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
