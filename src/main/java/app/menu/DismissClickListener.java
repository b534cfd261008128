/*
 * Dialog click listener that only dismisses the dialog, whatever button index arrives.
 */
package app.menu;

import android.content.DialogInterface;

import uk.syroza.ui.sidemenu.SideMenuFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
