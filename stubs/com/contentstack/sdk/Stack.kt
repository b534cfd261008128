// Stand-in for the ContentStack SDK's Stack (com.contentstack.sdk:android) with sync(SyncResultCallBack).
// sync reads the stack's entries from the asset contentstack/<environment>.json, in the shape of the
// Sync API's response: {"items":[{"type":"entry_published","content_type_uid":"...","data":{...}}]}.
// Like the SDK it works off the main thread and calls back on it; a missing or malformed file
// gives an Error and no SyncStack.
package com.contentstack.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.FileNotFoundException
import java.util.concurrent.Executors
import org.json.JSONObject

class Stack internal constructor(
    private val context: Context,
    val apiKey: String,
    val environment: String,
) {

    fun sync(callback: SyncResultCallBack) {
        executor.execute {
            val result: Pair<SyncStack?, Error?> = try {
                val text = context.assets.open("$ASSET_DIR/$environment.json").bufferedReader().use { it.readText() }
                SyncStack(JSONObject(text)) to null
            } catch (e: FileNotFoundException) {
                null to Error("No entries for environment '$environment'", 404)
            } catch (e: Exception) {
                null to Error("Could not read the entries: ${e.message}", 422)
            }
            Handler(Looper.getMainLooper()).post { callback.onCompletion(result.first, result.second) }
        }
    }

    private companion object {
        const val ASSET_DIR = "contentstack"
        val executor = Executors.newSingleThreadExecutor { Thread(it, "contentstack-sync").apply { isDaemon = true } }
    }
}
