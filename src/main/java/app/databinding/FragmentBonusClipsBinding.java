/*
 * Binds the bonus clips layout: a button, a share container, a clip RecyclerView and a
 * ToolbarWithPercentage under a LinearLayout root. It can either inflate the layout itself through
 * the inflate overloads, or bind a view that is already inflated. Both routes end in bind, which
 * finds the four children by id and fails with a NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.main.common.ToolbarWithPercentage;

/**
 * View binding for the bonus clips: toolbar, clip list and the share box that unlocks them.
 */
public final class FragmentBonusClipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout containerShare;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ToolbarWithPercentage toolbar;

    public FragmentBonusClipsBinding(@NonNull LinearLayout rootView,
            @NonNull Button button,
            @NonNull LinearLayout containerShare,
            @NonNull RecyclerView recycler,
            @NonNull ToolbarWithPercentage toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.containerShare = containerShare;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBonusClipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no parent to build layout
        // params from and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBonusClipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here because inflate with true would return the parent
        // instead of the layout root; when attachToParent is set the root is added by hand below,
        // so bind still receives the layout's own root. Passing parent still lets layout params be
        // built for that parent.
        View root = inflater.inflate(R.layout.fragment_bonus_clips, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentBonusClipsBinding bind(@NonNull View rootView) {
        // Lookup order is button, containerShare, recycler, toolbar; id keeps the last one tried,
        // so the error names the first view not found.
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.containerShare;
            LinearLayout containerShare = ViewBindings.findChildViewById(rootView, id);
            if (containerShare == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarWithPercentage toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentBonusClipsBinding((LinearLayout) rootView, button, containerShare, recycler, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
