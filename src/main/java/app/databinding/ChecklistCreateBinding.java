/*
 * Holds direct references to the views of the checklist report form, so callers reach them as
 * fields rather than looking each one up by id. The constructor only stores what it is given and
 * finds no views itself, so whoever builds it must already hold every view, including the three
 * nested bindings for included layouts. getRoot hands back the outer FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import uk.syroza.ui.main.checklist.report.create.widget.FormFieldWithLabel;

/**
 * View binding for the checklist report form.
 */
public final class ChecklistCreateBinding implements ViewBinding {
    /**
     * The view getRoot returns; createRoot is a second FrameLayout kept separately, and because
     * both share a type, passing one for the other still compiles.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CheckBox checklistCheckbox;

    /**
     * A nested binding, not a view: its own fields reach the included header's views, and its
     * getRoot is that header's root.
     */
    @NonNull
    public final SectionHeaderBinding checklistHeader;

    @NonNull
    public final TextView checklistStatus;

    @NonNull
    public final FormFieldWithLabel createFieldData;

    @NonNull
    public final FormFieldWithLabel createFieldName;

    @NonNull
    public final FormFieldWithLabel createFieldNote;

    @NonNull
    public final ChecklistItemBinding createFooter;

    @NonNull
    public final AppCompatEditText createInput;

    @NonNull
    public final RecyclerView createRecycler;

    @NonNull
    public final FrameLayout createRoot;

    @NonNull
    public final HazardVideoPlayerBinding createSummary;

    @NonNull
    public final TextView fieldHintText;

    @NonNull
    public final TextView fieldLabelText;

    /**
     * Receives the constructor's fieldValueText argument, so the field and parameter names differ.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout infoFooter;

    @NonNull
    public final LinearLayout infoMiddleSection;

    @NonNull
    public final LinearLayout infoTopSection;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments come in a different order from the fields, and several share a type (four
     * TextViews, three LinearLayouts, three FormFieldWithLabel views), so swapping two of the same
     * type compiles and binds the wrong view.
     */
    public ChecklistCreateBinding(@NonNull FrameLayout rootView,
            @NonNull TextView fieldHintText, @NonNull TextView fieldValueText,
            @NonNull TextView fieldLabelText, @NonNull TextView checklistStatus,
            @NonNull CheckBox checklistCheckbox, @NonNull LinearLayout infoTopSection,
            @NonNull LinearLayout infoMiddleSection, @NonNull FrameLayout createRoot,
            @NonNull LinearLayout infoFooter, @NonNull AppCompatEditText createInput,
            @NonNull SectionHeaderBinding checklistHeader,
            @NonNull ChecklistItemBinding createFooter, @NonNull FormFieldWithLabel createFieldName,
            @NonNull FormFieldWithLabel createFieldData,
            @NonNull FormFieldWithLabel createFieldNote,
            @NonNull HazardVideoPlayerBinding createSummary, @NonNull RecyclerView createRecycler,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.checklistCheckbox = checklistCheckbox;
        this.checklistHeader = checklistHeader;
        this.checklistStatus = checklistStatus;
        this.createFieldData = createFieldData;
        this.createFieldName = createFieldName;
        this.createFieldNote = createFieldNote;
        this.createFooter = createFooter;
        this.createInput = createInput;
        this.createRecycler = createRecycler;
        this.createRoot = createRoot;
        this.createSummary = createSummary;
        this.fieldHintText = fieldHintText;
        this.fieldLabelText = fieldLabelText;
        this.valueText = fieldValueText;
        this.infoFooter = infoFooter;
        this.infoMiddleSection = infoMiddleSection;
        this.infoTopSection = infoTopSection;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
