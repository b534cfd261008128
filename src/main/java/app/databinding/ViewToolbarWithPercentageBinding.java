/*
 * Gives typed access to the back button, circular progress bar, progress text, subtitle and title
 * of the percentage toolbar. Only bind exists, so the caller supplies an already inflated root,
 * which must be a LinearLayoutCompat. Several fields have names that differ from their layout IDs.
 * bind checks the five IDs in a fixed order and throws a NullPointerException naming the first one
 * missing.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import uk.syroza.R;

/**
 * View binding for ToolbarWithPercentage: back button, title, subtitle and the progress circle with its percentage.
 */
public final class ViewToolbarWithPercentageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final CircularProgressBar progressBar;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Public and unchecked: views passed here are stored as given.
     */
    public ViewToolbarWithPercentageBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView backButton,
            @NonNull CircularProgressBar progressBar,
            @NonNull AppCompatTextView progressText,
            @NonNull AppCompatTextView subTitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ViewToolbarWithPercentageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field backButton comes from the ID btnBack, so renaming either side must keep
            // this mapping.
            id = R.id.btnBack;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The view with this ID must be the imported CircularProgressBar type, or this
            // assignment throws ClassCastException.
            id = R.id.progressBar;
            CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // progressText maps to the ID textProgress, and subTitle below maps to textSubtitle.
            id = R.id.textProgress;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.textSubtitle;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Requires a LinearLayoutCompat root. Any other ViewGroup passes every lookup and then
            // fails here with ClassCastException.
            return new ViewToolbarWithPercentageBinding((LinearLayoutCompat) rootView, backButton, progressBar, progressText, subTitle, title);
        }
        // Reached only through a break, with id left on the first absent view, for example
        // textProgress when btnBack and progressBar were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
