// Stand-in for Google Play Billing: the usage-log entries the billing client records (Play sends
// them to Google; the stand-in only writes them to logcat).
package playbilling

import com.android.billingclient.api.BillingResult

object BillingLogEvents {
    /** eventType names the call (5 feature check, 6 connection, 9 purchase query ...). */
    class Event(val eventType: Int, val reason: Int, val result: BillingResult?) {
        override fun toString(): String = "event $eventType, reason $reason, result $result"
    }

    @JvmStatic
    fun success(eventType: Int): Event = Event(eventType, 0, null)

    @JvmStatic
    fun failure(reason: Int, eventType: Int, result: BillingResult): Event = Event(eventType, reason, result)
}
