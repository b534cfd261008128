/*
 * Handles a Contentstack sync result by decoding the full response into the manager's init state,
 * then taking the first item whose content_type_uid is breakdown_offer. If that item's data has
 * content type theory, it is written as JSON to shared preferences and then published to the
 * manager's cache state.
 */
package app.breakdown

import app.menu2.BreakdownItem
import app.menu2.ContentStackResponse
import com.contentstack.sdk.Error
import com.contentstack.sdk.SyncResultCallBack
import com.contentstack.sdk.SyncStack
import uk.syroza.contentstack.ContentStackManager
import org.json.JSONObject

class BreakdownOfferCallback(val contentStack: ContentStackManager): SyncResultCallBack() {
    override fun onCompletion(json: SyncStack?, error: Error?) {
        val response = contentStack.json.decodeFromString(ContentStackResponse.serializer(), json?.jsonResponse.toString())
        contentStack._initState.value = response
        // Only the first matching item is used, and any later breakdown_offer items are skipped.
        json?.items?.find { (it as JSONObject)["content_type_uid"] == "breakdown_offer" }?.let {
            val cacheState =
                contentStack.json.decodeFromString(
                    BreakdownItem.serializer(),
                    (it as JSONObject).toString()
                )
            // For other content types nothing is stored, and cacheState keeps its previous value.
            if (cacheState.data.contentType == "theory") {
                // Store the encoded offer in prefs before publishing it.
                val encoded = contentStack.json.encodeToString(BreakdownItem.serializer(), cacheState)
                // Mode 0 is Context.MODE_PRIVATE.
                val sharedPreferences = contentStack.context.getSharedPreferences("content_stack", 0)
                val editor = sharedPreferences.edit()
                editor.putString("breakdown_item_key", encoded)
                editor.apply()
                editor.apply()
                contentStack.cacheState.value = cacheState
            }
        }
    }

}
