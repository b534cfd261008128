/*
 * Holds a form's thumbnail, label, three text inputs and a nested header binding; the constructor
 * only stores them, so callers must supply every view already found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a form with three input fields.
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SectionHeaderBinding editHeader;

    @NonNull
    public final AppCompatEditText editInputFirst;

    @NonNull
    public final AppCompatEditText editInputSecond;

    @NonNull
    public final AppCompatEditText editInputThird;

    @NonNull
    public final AppCompatTextView editLabel;

    @NonNull
    public final AppCompatImageView editThumbnail;

    /**
     * The three inputs share a type and come first, second, third; exchanging two of them still
     * compiles but binds the wrong field. editHeader comes last here although it is the first
     * field.
     */
    public EditFormBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView editThumbnail,
            @NonNull final AppCompatTextView editLabel,
            @NonNull final AppCompatEditText editInputFirst,
            @NonNull final AppCompatEditText editInputSecond,
            @NonNull final AppCompatEditText editInputThird,
            @NonNull final SectionHeaderBinding editHeader) {
        this.rootView = rootView;
        this.editHeader = editHeader;
        this.editInputFirst = editInputFirst;
        this.editInputSecond = editInputSecond;
        this.editInputThird = editInputThird;
        this.editLabel = editLabel;
        this.editThumbnail = editThumbnail;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
