/*
 * Binds one category progress row under a LinearLayout root: an image, a title, a circular
 * progress bar and a text view for its value. Both inflate overloads create the row without
 * attaching it, add it to parent only on request, and finish in bind. bind searches under the root
 * for image, progressBar, progressText and title in that order. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import uk.syroza.R;

/**
 * View binding for a DVSA category row: image, title and the progress circle with its percentage.
 */
public final class ItemHazardCategoryProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CircularProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView title;

    /**
     * Public, so a caller that already has the four views can skip bind. The arguments are stored
     * unchecked.
     */
    public ItemHazardCategoryProgressBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView image,
            @NonNull CircularProgressBar progressBar,
            @NonNull TextView progressText,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHazardCategoryProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHazardCategoryProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps a single attachment
        // path. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_hazard_category_progress, parent, false);
        if (attachToParent) {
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
    public static ItemHazardCategoryProgressBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed, and
        // the message gives its resource name. For example, the name ends in id/progressBar if
        // only the progress bar is missing.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after all four lookups, so a wrong root type fails
            // with ClassCastException rather than the missing-view message.
            return new ItemHazardCategoryProgressBinding((LinearLayout) rootView, image, progressBar, progressText, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
