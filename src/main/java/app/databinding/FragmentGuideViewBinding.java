/*
 * inflate builds fragment_guide_view, attaches it to the parent if asked, and hands the root to
 * bind. bind resolves five ids in order but fills six public fields, because one field reuses an
 * existing reference instead of doing its own lookup. The constructor is private, so every
 * instance comes through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.barteksc.pdfviewer.PDFView;
import uk.syroza.R;
import uk.syroza.ui.main.highway_code.common.ReadButton;

/**
 * View binding of one guide: header (back, title, read toggle) and the PDF view. readButton and timer are the same read toggle.
 */
public final class FragmentGuideViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View topInsets;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TextView title;

    /**
     * A custom view from the highway code screens. The lookup casts to ReadButton on assignment,
     * so a view of another class at this id fails inside bind.
     */
    @NonNull
    public final ReadButton readButton;

    @NonNull
    public final ReadButton timer;

    /**
     * PDFView comes from the barteksc pdfviewer library. Loading a document into it is left to the
     * code that uses the binding.
     */
    @NonNull
    public final PDFView pdfView;

    /**
     * Private, so every field here has passed the null checks in bind.
     */
    private FragmentGuideViewBinding(@NonNull LinearLayout rootView,
            @NonNull View topInsets,
            @NonNull AppCompatImageView backButton,
            @NonNull TextView title,
            @NonNull ReadButton readButton,
            @NonNull ReadButton timer,
            @NonNull PDFView pdfView) {
        this.rootView = rootView;
        this.topInsets = topInsets;
        this.backButton = backButton;
        this.title = title;
        this.readButton = readButton;
        this.timer = timer;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always false. With true, LayoutInflater.inflate would return the parent rather than this
        // root, and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_guide_view, parent, false);
        if (attachToParent) {
            // Attaching only after inflation keeps root as the bound view. When attachToParent is
            // true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentGuideViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.topInsets;
            View topInsets = ViewBindings.findChildViewById(rootView, id);
            if (topInsets == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.readButton;
            ReadButton readButton = ViewBindings.findChildViewById(rootView, id);
            if (readButton == null) {
                break missingId;
            }

            // No lookup exists for a separate timer id, so the layout needs no such view. A
            // listener or state change made through either field reaches the same object.
            ReadButton timer = readButton;
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. A root that is not a LinearLayout fails
            // on this cast.
            return new FragmentGuideViewBinding((LinearLayout) rootView, topInsets, backButton, title, readButton, timer, pdfView);
        }
        // id holds the last id tried, which is the first view found absent, in the order
        // topInsets, backButton, title, readButton, pdfView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
