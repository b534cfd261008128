package uk.syroza.contentstack

import android.content.Context

import com.contentstack.sdk.Contentstack
import com.contentstack.sdk.Error as ContentstackError
import com.contentstack.sdk.SyncResultCallBack
import com.contentstack.sdk.SyncStack

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * A null in initState means the initial sync has not completed yet. After that it holds true or
 * false for whether that sync reported no error.
 */
class ContentStackManager(private val context: Context) {

    private val initState = MutableStateFlow<Boolean?>(null)

    private val cacheState = MutableStateFlow<Boolean?>(null)

    /**
     * Unknown keys in incoming JSON are skipped instead of failing the decode.
     */
    private val jsonConfig = Json { ignoreUnknownKeys = true }

    init {
        GlobalScope.launch {

            //  First thing to do is to init Contentstack.
            initialize()
        }
    }

    /**
     * Initialize Contentstack
     */
    private fun initialize() {
        val stack = Contentstack.stack(
            context,
            "<STACK_API_KEY>",
            "<DELIVERY_TOKEN>",
            "production"
        )

        // Initial sync of the stack; the result is published through initState
        stack.sync(object : SyncResultCallBack() {
            override fun onCompletion(syncStack: SyncStack?, error: ContentstackError?) {
                // Any non-null error counts as failure, even if a SyncStack is also delivered.
                initState.value = error == null
            }
        })
    }

}
