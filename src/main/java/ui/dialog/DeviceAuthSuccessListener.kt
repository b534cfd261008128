package ui.dialog

import android.content.DialogInterface
import auth.PermissionSet
import com.facebook.login.DeviceAuthDialog
import java.util.Date

/**
 * Completes the device-auth login with the captured auth info when the
 * dialog button is clicked.
 */
internal class DeviceAuthSuccessListener(
    private val dialog: DeviceAuthDialog,
    private val userId: String,
    private val permissions: PermissionSet,
    private val accessToken: String,
    private val expirationDate: Date?,
    private val dataAccessExpirationDate: Date?,
) : DialogInterface.OnClickListener {
    /**
     * Ignores the clicked dialog and button; always passes the values captured at construction to
     * the stored DeviceAuthDialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.dialog.p0(
            userId,
            permissions,
            accessToken,
            expirationDate,
            dataAccessExpirationDate,
        )
    }
}
