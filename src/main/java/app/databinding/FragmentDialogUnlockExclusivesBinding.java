/*
 * Holds typed references to the views of an already-inflated unlock-exclusives dialog layout, and
 * is built only through bind. bind resolves each view by id under the given root and hands them
 * all to the private constructor. A binding therefore exists only when every required view was
 * found, so callers can use the public fields without null checks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for res/layout/fragment_dialog_unlock_exclusives.xml: the exclusive clips' price,
 * the buy, restore and cancel buttons and the "maybe later" text.
 */
public final class FragmentDialogUnlockExclusivesBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view bind received, cast to
     * LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnSubscribe;

    @NonNull
    public final AppCompatButton btnRestore;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatTextView tvMonth;

    @NonNull
    public final AppCompatTextView tvPrice;

    private FragmentDialogUnlockExclusivesBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnSubscribe, @NonNull AppCompatButton btnRestore,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatTextView tvMonth,
            @NonNull AppCompatTextView tvPrice) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.btnRestore = btnRestore;
        this.btnCancel = btnCancel;
        this.tvMonth = tvMonth;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Looks up the views in a fixed order and stops at the first one missing. The cast of rootView
     * fails with ClassCastException when the layout root is not a LinearLayoutCompat.
     */
    @NonNull
    public static FragmentDialogUnlockExclusivesBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so a missing one is reported by name.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below, with id still set to the view that was not found.
        missingId: {
            id = R.id.btn_subscribe;
            AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }
            id = R.id.btn_restore;
            AppCompatButton btnRestore = ViewBindings.findChildViewById(rootView, id);
            if (btnRestore == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.tv_month;
            AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }
            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            return new FragmentDialogUnlockExclusivesBinding((LinearLayoutCompat) rootView,
                    btnSubscribe, btnRestore, btnCancel, tvMonth, tvPrice);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows the
        // id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
