/*
 * Binds either of two row layouts in one class, with type recording which constructor built it: 0
 * for a LinearLayoutCompat root and 1 for a ConstraintLayout root. The shared fields are typed
 * broadly (View, ImageView, FrameLayout) so each constructor can fill them with its own layout's
 * views. inflate and bind serve only the type-1 row, and the getters read its fields under the
 * names that row's users expect.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding shared by two layouts; {@code type} is 0 for the layout
 * with a {@link LinearLayoutCompat} root and 1 for the one with a
 * {@link ConstraintLayout} root.
 */
public final class ProgressBinding implements ViewBinding {
    /**
     * Set once by the constructor that built the binding and read by getRoot to choose the cast;
     * only 0 or 1 is ever assigned.
     */
    public final int type;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View progressDivider;

    @NonNull
    public final TextView progressHint;

    @NonNull
    public final ImageView progressImage;

    @NonNull
    public final FrameLayout progressLayout;

    @NonNull
    public final View progressSpacerBottom;

    /**
     * For type 1 this is the circular progress view; for type 0 it holds the ImageView argument
     * named progressBottomSpacer.
     */
    @NonNull
    public final View progressValue;

    @NonNull
    public final TextView progressText;

    /**
     * The type-0 form: progressBottomSpacer fills progressValue, while the TextView named
     * progressSpacerBottom fills the field of that name.
     */
    public ProgressBinding(@NonNull final LinearLayoutCompat rootView,
            @NonNull final ImageView progressDivider, @NonNull final TextView progressText,
            @NonNull final FrameLayout progressLayout, @NonNull final ImageView progressImage,
            @NonNull final TextView progressHint,
            @NonNull final ImageView progressBottomSpacer,
            @NonNull final TextView progressSpacerBottom) {
        this.type = 0;

        this.rootView = rootView;
        this.progressDivider = progressDivider;
        this.progressText = progressText;
        this.progressLayout = progressLayout;
        this.progressImage = progressImage;
        this.progressHint = progressHint;
        this.progressValue = progressBottomSpacer;
        this.progressSpacerBottom = progressSpacerBottom;
    }

    /**
     * The type-1 form that bind uses: rootLayout fills progressLayout, the Guideline fills
     * progressDivider and progressIcon fills progressImage.
     */
    public ProgressBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final FrameLayout rootLayout, @NonNull final Guideline leftGuideline,
            @NonNull final AppCompatImageView progressIcon,
            @NonNull final CircularProgressBar progressValue,
            @NonNull final AppCompatTextView progressText,
            @NonNull final AppCompatTextView progressHint, @NonNull final View progressSpacer) {
        this.type = 1;

        this.rootView = rootView;
        this.progressLayout = rootLayout;
        this.progressDivider = leftGuideline;
        this.progressImage = progressIcon;
        this.progressValue = progressValue;
        this.progressText = progressText;
        this.progressHint = progressHint;
        this.progressSpacerBottom = progressSpacer;
    }

    // The road sign category row (type 1, res/layout/progress.xml) by the names its adapter uses.

    @NonNull
    public TextView getTitleText() {
        return progressText;
    }

    @NonNull
    public TextView getSubtitle() {
        return progressHint;
    }

    @NonNull
    public ImageView getIcon() {
        return progressImage;
    }

    @NonNull
    public CircularProgressBar getProgress() {
        // Casts progressValue, so it is meant for a type-1 binding, where that field was filled
        // with a CircularProgressBar; on type 0 the cast can throw ClassCastException.
        return (CircularProgressBar) progressValue;
    }

    @NonNull
    public View getViewLockTint() {
        return progressSpacerBottom;
    }

    @Override
    public @NonNull View getRoot() {
        ViewGroup layout;
        // Each cast checks that the root matches type; any value other than 0 takes the
        // ConstraintLayout branch.
        switch (type) {
            case 0: {
                layout = (LinearLayoutCompat) rootView;

                break;
            }
            default: {
                layout = (ConstraintLayout) rootView;

                break;
            }
        }

        return layout;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToParent false, so the parent only supplies layout params;
        // attaching is left to addView, and parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the road sign category row rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ProgressBinding bind(@NonNull View view) {
        // The array order must match the constructor's parameter order below, because views[i] is
        // cast by index; the first id not found is reported. Example: if icon is absent,
        // progressLayout and progressGuideline were found, the loop stops at index 2 and the
        // message names R.id.icon.
        int[] ids = {R.id.progressLayout, R.id.progressGuideline, R.id.icon, R.id.progress, R.id.titleText,
                R.id.subtitle, R.id.viewLockTint};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                String missingId = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // bind always yields a type-1 binding and casts the root to ConstraintLayout.
        return new ProgressBinding((ConstraintLayout) view, (FrameLayout) views[0], (Guideline) views[1],
                (AppCompatImageView) views[2], (CircularProgressBar) views[3], (AppCompatTextView) views[4],
                (AppCompatTextView) views[5], views[6]);
    }
}
