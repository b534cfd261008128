/*
 * Exposes a static helper, built once at class load, that stays null unless the lowercased
 * Build.FINGERPRINT equals robolectric.
 */
package app.compose.support

import android.os.Build

abstract class TestEnvironment {
    companion object {
        /** Set only when running under Robolectric. */
        @JvmField
        val robolectricHelper: RobolectricHelper? =
            if (Build.FINGERPRINT.lowercase() == "robolectric") RobolectricHelper() else null
    }
}
