// Stand-in for the ContentStack SDK's SyncStack (com.contentstack.sdk:android): a sync result, with
// the whole response (jsonResponse) and its entries (items).
package com.contentstack.sdk

import org.json.JSONObject

class SyncStack internal constructor(val jsonResponse: JSONObject) {

    val items: ArrayList<JSONObject> = ArrayList<JSONObject>().apply {
        val array = jsonResponse.optJSONArray("items")
        if (array != null) for (i in 0 until array.length()) array.optJSONObject(i)?.let { add(it) }
    }
}
