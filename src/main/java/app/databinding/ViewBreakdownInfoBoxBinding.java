package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for a breakdown info box (res/layout/view_breakdown_info_box.xml, merged into BreakdownInfoBoxWidget): its title.
 */
public final class ViewBreakdownInfoBoxBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView textTitle;

    public ViewBreakdownInfoBoxBinding(View rootView, TextView textTitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ViewBreakdownInfoBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new ViewBreakdownInfoBoxBinding((View) rootView, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
