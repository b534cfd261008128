/*
 * When a registered observer's process dies, removes that callback's cookie from service.e. The
 * cookie must be an Int.
 */
package app.database

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class CallbackList(val service: MultiInstanceInvalidationService) : RemoteCallbackList<MultiInstanceObserver>() {
    override fun onCallbackDied(callback: MultiInstanceObserver, cookie: Any) {
        service.e.remove(cookie as Int)
    }
}
