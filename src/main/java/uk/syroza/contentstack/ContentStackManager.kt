package uk.syroza.contentstack

import android.content.Context
import app.breakdown.BreakdownOfferCallback
import app.breakdown.MenuItem
import app.menu2.BreakdownItem
import app.menu2.ContentStackResponse

import com.contentstack.sdk.Contentstack
import com.contentstack.sdk.Error as ContentstackError
import com.contentstack.sdk.SyncResultCallBack
import com.contentstack.sdk.SyncStack

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * A null in initState means the initial sync has not completed yet. After that it holds true or
 * false for whether that sync reported no error.
 */
class ContentStackManager(val context: Context) {

    private val initState = MutableStateFlow<Boolean?>(null)

    /**
     * The breakdown offer: restored from the cache at start, then replaced by each sync that has
     * one (BreakdownOfferCallback). Null while there is none.
     */
    val cacheState = MutableStateFlow<BreakdownItem?>(null)

    /**
     * The latest sync response, published by BreakdownOfferCallback; null until a sync succeeds.
     */
    val _initState = MutableStateFlow<ContentStackResponse?>(null)

    val content: StateFlow<ContentStackResponse?> = _initState

    /** The entries the home screen checks (the same sync response). */
    val pageContentFlow: StateFlow<ContentStackResponse?> = _initState

    /**
     * Unknown keys in incoming JSON are skipped instead of failing the decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    init {
        ContentStackManagerLoader(this).load()
        GlobalScope.launch {

            //  First thing to do is to init Contentstack.
            initialize()
        }
    }

    /**
     * Initialize Contentstack
     */
    fun initialize() {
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
                if (syncStack != null) {
                    BreakdownOfferCallback(this@ContentStackManager).onCompletion(syncStack, error)
                }
            }
        })
    }

    /**
     * The side menu's links: one per entry with a menu_ad_url (title and link), with its
     * menu_ad_image_url as the icon; null before the first sync.
     */
    fun getQuestions(response: ContentStackResponse?): List<MenuItem>? =
        response?.items?.mapNotNull { item ->
            item.data.menuAdDetails?.let { link ->
                MenuItem(link.title, item.data.menuAdDetailsImage?.href ?: "", link.href)
            }
        }

}
