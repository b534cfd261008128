/*
 * Binds the test-date change layout: a back view, four TestDueOptionWidget choices and a save
 * TextView under a LinearLayout root. bind finds the six children by id in a set order, stops at
 * the first that is missing and throws a NullPointerException with that id's resource name.
 * Otherwise it hands all six to the constructor. Callers then read the widgets from the public
 * fields and show the view returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.ui.intro.widget.TestDueOptionWidget;

import uk.syroza.R;

/**
 * View binding for the change-test-date page (res/layout/fragment_change_test_date.xml).
 */
public final class FragmentChangeTestDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so text methods need a cast.
     */
    @NonNull
    public final View tvBack;

    @NonNull
    public final TestDueOptionWidget wgUnsure;

    @NonNull
    public final TestDueOptionWidget wgWithinMonth;

    @NonNull
    public final TestDueOptionWidget wgWithinThreeMonths;

    @NonNull
    public final TestDueOptionWidget wgWithinThreeToSixMonths;

    @NonNull
    public final TextView tvSaveChanges;

    /**
     * The four widget parameters share one type, so swapping two arguments still compiles but
     * binds each field to the wrong option; keep the order in step with bind.
     */
    public FragmentChangeTestDateBinding(LinearLayout rootView, View tvBack, TestDueOptionWidget wgUnsure, TestDueOptionWidget wgWithinMonth, TestDueOptionWidget wgWithinThreeMonths, TestDueOptionWidget wgWithinThreeToSixMonths, TextView tvSaveChanges) {
        this.rootView = rootView;
        this.tvBack = tvBack;
        this.wgUnsure = wgUnsure;
        this.wgWithinMonth = wgWithinMonth;
        this.wgWithinThreeMonths = wgWithinThreeMonths;
        this.wgWithinThreeToSixMonths = wgWithinThreeToSixMonths;
        this.tvSaveChanges = tvSaveChanges;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentChangeTestDateBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so whichever break fires, it names the view being
        // searched at that moment; with wgWithinThreeMonths missing, the message names that id and
        // the last two lookups are skipped.
        int id;
        missingId: {
            id = R.id.tvBack;
            View tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.wgUnsure;
            TestDueOptionWidget wgUnsure = ViewBindings.findChildViewById(rootView, id);
            if (wgUnsure == null) {
                break missingId;
            }

            id = R.id.wgWithinMonth;
            TestDueOptionWidget wgWithinMonth = ViewBindings.findChildViewById(rootView, id);
            if (wgWithinMonth == null) {
                break missingId;
            }

            id = R.id.wgWithinThreeMonths;
            TestDueOptionWidget wgWithinThreeMonths = ViewBindings.findChildViewById(rootView, id);
            if (wgWithinThreeMonths == null) {
                break missingId;
            }

            id = R.id.wgWithinThreeToSixMonths;
            TestDueOptionWidget wgWithinThreeToSixMonths = ViewBindings.findChildViewById(rootView, id);
            if (wgWithinThreeToSixMonths == null) {
                break missingId;
            }

            id = R.id.tvSaveChanges;
            TextView tvSaveChanges = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveChanges == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new FragmentChangeTestDateBinding((LinearLayout) rootView, tvBack, wgUnsure, wgWithinMonth, wgWithinThreeMonths, wgWithinThreeToSixMonths, tvSaveChanges);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
