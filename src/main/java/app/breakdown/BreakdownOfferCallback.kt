package app.breakdown

import app.menu2.BreakdownItem
import app.menu2.ContentStackResponse
import i3.i_2
import i3.j_2
import K.a_2
import uk.syroza.contentstack.ContentStackManager
import org.json.JSONObject

class BreakdownOfferCallback(val contentStack: ContentStackManager): i_2() {
    override fun a(json: j_2?, error: a_2?) {
        // The init state is published for every response, even when no breakdown offer follows.
        val response = contentStack.json.decodeFromString(ContentStackResponse.serializer(), json?.a.toString())
        contentStack._initState.value = response
        // Only the first entry tagged "breakdown_offer" is used. Each entry must be a JSONObject,
        // or the cast throws.
        json?.c?.find { (it as JSONObject)["content_type_uid"] == "breakdown_offer" }?.let {
            val cacheState =
                contentStack.json.decodeFromString(
                    BreakdownItem.serializer(),
                    (it as JSONObject).toString()
                )
            // Offers with any other content type are neither stored nor published.
            if (cacheState.data.contentType == "theory") {
                // Store the encoded offer in prefs before publishing it.
                val encoded = contentStack.json.encodeToString(BreakdownItem.serializer(), cacheState)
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
