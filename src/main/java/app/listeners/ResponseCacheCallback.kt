/*
 * Reports a Graph error, or caches the JSON under the access token before passing it on.
 */
package app.listeners

import graph.GraphCallbackListener
import graph.GraphResponse

class ResponseCacheCallback(
    val callback: GraphResponseCallback,
    val accessToken: String
) : GraphCallbackListener {

    override fun onComplete(response: GraphResponse) {
        response.error?.let {
            callback.onError(it.S)
        } ?: run {
            // With no error, a missing JSON body throws IllegalStateException.
            val json = checkNotNull(response.json)

            TokenResponseCache.cache[accessToken] = json

            callback.onSuccess(json)
        }
    }

}
