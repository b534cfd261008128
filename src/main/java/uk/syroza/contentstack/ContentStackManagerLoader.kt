/*
 * Restores a cached breakdown item from the content_stack preferences into the manager's cache
 * state. Any read or decode failure is swallowed, leaving the cache unchanged.
 */
package uk.syroza.contentstack

import android.content.Context

import app.menu2.BreakdownItem

class ContentStackManagerLoader(
    private val manager: ContentStackManager
) {

    fun load() {
        try { // Never crash the app
            val jsonString =
                manager.context.getSharedPreferences(
                    "content_stack",
                    Context.MODE_PRIVATE
                )
                    .getString("breakdown_item_key", "")
            jsonString?.let { json ->
                val breakdownItem = manager.json.decodeFromString(
                    BreakdownItem.serializer(),
                    json
                )
                // Assigned only after a successful decode, so a bad stored entry never overwrites
                // the current cached value.
                manager.cacheState.value = breakdownItem
            }
        } catch (error: Throwable) {
        }
    }
}
