package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import m2.a_2;

/**
 * View binding shared by two layouts; {@code type} is 0 for the layout
 * with a {@link LinearLayoutCompat} root and 1 for the one with a
 * {@link ConstraintLayout} root.
 */
public final class ProgressBinding implements a_2 {
    /**
     * type is set only by the constructors, and each pairs it with a matching root class.
     */
    public final int type;

    @NonNull
    public final ViewGroup rootView;

    /**
     * With type 0 this holds an ImageView; with type 1 it holds a Guideline.
     */
    @NonNull
    public final View progressDivider;

    @NonNull
    public final TextView progressHint;

    @NonNull
    public final ImageView progressImage;

    @NonNull
    public final FrameLayout progressLayout;

    /**
     * With type 0 this holds a TextView; with type 1 it holds any View.
     */
    @NonNull
    public final View progressSpacerBottom;

    /**
     * With type 0 this holds the ImageView passed as progressBottomSpacer; with type 1 it holds a
     * CircularProgressBar. Check type before casting it.
     */
    @NonNull
    public final View progressValue;

    @NonNull
    public final TextView progressText;

    /**
     * Sets type to 0, and the other constructor sets 1. Field meanings differ between the two.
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

    @Override
    public @NonNull View a() {
        ViewGroup layout;
        // type is final and always matches the root class given to its constructor, so neither
        // cast can fail.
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
}
