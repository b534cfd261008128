/*
 * Binds the accident report form layout, rooted at a FrameLayout. It exposes the toolbar, the form
 * fields, the driver and witness containers, a list, status views, the save button and a progress
 * overlay. bind looks up nineteen IDs in a fixed order. For the three included sections,
 * yourDetails, header and footer, it passes the found view to IncludedLayoutBinding.bind and keeps
 * that nested binding instead of the raw view. The first ID not found ends the search with a
 * NullPointerException naming it. The public constructor takes the twenty views and bindings
 * directly and also points checkBox at the same view as checkbox.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.ui.main.checklist.report.create.widget.FormFieldWithLabel;

import uk.syroza.R;

/**
 * View binding for the accident report form (res/layout/fragment_accident_report_form.xml).
 */
public final class FragmentAccidentReportFormBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the passed view to FrameLayout, so any other root type
     * fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed only as View, like btnAddOtherDriverForm, btnAddOtherWitness, btnSave and
     * containerProgressOverlay, so the lookup accepts a view of any class under these IDs.
     */
    @NonNull
    public final View container;

    /**
     * For the FormFieldWithLabel fields, the lookup result is cast to that class on assignment, so
     * an ID given to a view of another type throws a ClassCastException during bind.
     */
    @NonNull
    public final FormFieldWithLabel fieldDate;

    @NonNull
    public final FormFieldWithLabel fieldTime;

    @NonNull
    public final FormFieldWithLabel fieldLocation;

    @NonNull
    public final EditText inputDescription;

    /**
     * Not a view but a nested binding, built by IncludedLayoutBinding.bind from the view with ID
     * yourDetails; header and footer are made the same way.
     */
    @NonNull
    public final IncludedLayoutBinding yourDetails;

    @NonNull
    public final IncludedLayoutBinding header;

    @NonNull
    public final LinearLayout containerOtherDrivers;

    @NonNull
    public final View btnAddOtherDriverForm;

    @NonNull
    public final IncludedLayoutBinding footer;

    @NonNull
    public final LinearLayout containerWitnesses;

    @NonNull
    public final View btnAddOtherWitness;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View btnSave;

    @NonNull
    public final View containerProgressOverlay;

    /** The same view as {@link #checkbox}, under the name other code uses. */
    public final CheckBox checkBox;

    /**
     * Stores each argument without checks; bind is the path that has already made sure every view
     * was found. The last assignment gives checkBox the same reference as checkbox, so both fields
     * always name one view.
     */
    public FragmentAccidentReportFormBinding(FrameLayout rootView, Toolbar toolbar, View container, FormFieldWithLabel fieldDate, FormFieldWithLabel fieldTime, FormFieldWithLabel fieldLocation, EditText inputDescription, IncludedLayoutBinding yourDetails, IncludedLayoutBinding header, LinearLayout containerOtherDrivers, View btnAddOtherDriverForm, IncludedLayoutBinding footer, LinearLayout containerWitnesses, View btnAddOtherWitness, RecyclerView list, TextView valueText, CheckBox checkbox, TextView statusText, View btnSave, View containerProgressOverlay) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.fieldDate = fieldDate;
        this.fieldTime = fieldTime;
        this.fieldLocation = fieldLocation;
        this.inputDescription = inputDescription;
        this.yourDetails = yourDetails;
        this.header = header;
        this.containerOtherDrivers = containerOtherDrivers;
        this.btnAddOtherDriverForm = btnAddOtherDriverForm;
        this.footer = footer;
        this.containerWitnesses = containerWitnesses;
        this.btnAddOtherWitness = btnAddOtherWitness;
        this.list = list;
        this.valueText = valueText;
        this.checkbox = checkbox;
        this.statusText = statusText;
        this.btnSave = btnSave;
        this.containerProgressOverlay = containerProgressOverlay;
        this.checkBox = checkbox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentAccidentReportFormBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress; after any break it tells the error path which
        // view was absent.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fieldDate;
            FormFieldWithLabel fieldDate = ViewBindings.findChildViewById(rootView, id);
            if (fieldDate == null) {
                break missingId;
            }

            id = R.id.fieldTime;
            FormFieldWithLabel fieldTime = ViewBindings.findChildViewById(rootView, id);
            if (fieldTime == null) {
                break missingId;
            }

            id = R.id.fieldLocation;
            FormFieldWithLabel fieldLocation = ViewBindings.findChildViewById(rootView, id);
            if (fieldLocation == null) {
                break missingId;
            }

            id = R.id.inputDescription;
            EditText inputDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputDescription == null) {
                break missingId;
            }

            id = R.id.yourDetails;
            // For an included section, the raw view is looked up and checked first like any other.
            // Only once it exists is it handed to IncludedLayoutBinding.bind, and the raw view
            // itself is not stored.
            View yourDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (yourDetailsView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so if IncludedLayoutBinding.bind throws, that
            // exception surfaces instead of any report about a later absent ID.
            IncludedLayoutBinding yourDetails = IncludedLayoutBinding.bind(yourDetailsView);

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            IncludedLayoutBinding header = IncludedLayoutBinding.bind(headerView);

            id = R.id.containerOtherDrivers;
            LinearLayout containerOtherDrivers = ViewBindings.findChildViewById(rootView, id);
            if (containerOtherDrivers == null) {
                break missingId;
            }

            id = R.id.btnAddOtherDriverForm;
            View btnAddOtherDriverForm = ViewBindings.findChildViewById(rootView, id);
            if (btnAddOtherDriverForm == null) {
                break missingId;
            }

            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            IncludedLayoutBinding footer = IncludedLayoutBinding.bind(footerView);

            id = R.id.containerWitnesses;
            LinearLayout containerWitnesses = ViewBindings.findChildViewById(rootView, id);
            if (containerWitnesses == null) {
                break missingId;
            }

            id = R.id.btnAddOtherWitness;
            View btnAddOtherWitness = ViewBindings.findChildViewById(rootView, id);
            if (btnAddOtherWitness == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The resource ID is spelled checkbox; the constructor copies this one found view into
            // both checkbox and checkBox.
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.btnSave;
            View btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.containerProgressOverlay;
            View containerProgressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (containerProgressOverlay == null) {
                break missingId;
            }

            // Reached only once all nineteen lookups succeeded. Argument order must match the
            // constructor: swapping two View-typed arguments, such as btnSave and
            // containerProgressOverlay, would still compile but assign the wrong views.
            return new FragmentAccidentReportFormBinding((FrameLayout) rootView, toolbar, container, fieldDate, fieldTime, fieldLocation, inputDescription, yourDetails, header, containerOtherDrivers, btnAddOtherDriverForm, footer, containerWitnesses, btnAddOtherWitness, list, valueText, checkbox, statusText, btnSave, containerProgressOverlay);
        }
        // For example, with toolbar present but container absent, the search stops at container
        // and the message gives container's full resource name. No later view is searched, and
        // none of the three included bindings is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
