/*
 * Gives typed access to the emergency checklist content's views. There is no inflate here, so the
 * caller supplies an already inflated root to bind. bind looks up seven children by id in
 * declaration order and casts the root to LinearLayout. The first child not found ends the search
 * and becomes a NullPointerException naming its resource, so later ids are not checked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding for the emergency checklist content: the services to call, the call button and the taxi number.
 */
public final class ChecklistEmergencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView option1;

    @NonNull
    public final TextView option2;

    @NonNull
    public final TextView option3;

    @NonNull
    public final TextView option4;

    @NonNull
    public final TextView option5;

    /**
     * The lookup returns whatever view carries this id, and the typed local in bind casts it, so a
     * non-Button view there fails with ClassCastException.
     */
    @NonNull
    public final Button send;

    @NonNull
    public final TextView taxiPhone;

    /**
     * Assigns the views as given without checking them; bind is the path that verifies every child
     * exists.
     */
    public ChecklistEmergencyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView option1,
            @NonNull TextView option2,
            @NonNull TextView option3,
            @NonNull TextView option4,
            @NonNull TextView option5,
            @NonNull Button send,
            @NonNull TextView taxiPhone) {
        this.rootView = rootView;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.send = send;
        this.taxiPhone = taxiPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ChecklistEmergencyBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any break skips the constructor call and falls through to the throw, with
        // id still set to the view that was missing.
        missingId: {
            id = R.id.option1;
            TextView option1 = ViewBindings.findChildViewById(rootView, id);
            if (option1 == null) {
                break missingId;
            }

            id = R.id.option2;
            TextView option2 = ViewBindings.findChildViewById(rootView, id);
            if (option2 == null) {
                break missingId;
            }

            id = R.id.option3;
            TextView option3 = ViewBindings.findChildViewById(rootView, id);
            if (option3 == null) {
                break missingId;
            }

            id = R.id.option4;
            TextView option4 = ViewBindings.findChildViewById(rootView, id);
            if (option4 == null) {
                break missingId;
            }

            id = R.id.option5;
            TextView option5 = ViewBindings.findChildViewById(rootView, id);
            if (option5 == null) {
                break missingId;
            }

            id = R.id.send;
            Button send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            // Last lookup; only when it succeeds are all seven fields non-null and the binding
            // built.
            id = R.id.taxiPhone;
            TextView taxiPhone = ViewBindings.findChildViewById(rootView, id);
            if (taxiPhone == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ChecklistEmergencyBinding((LinearLayout) rootView, option1, option2, option3, option4, option5, send, taxiPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
