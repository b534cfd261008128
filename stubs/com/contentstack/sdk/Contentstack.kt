// Stand-in for the ContentStack SDK's Contentstack (com.contentstack.sdk:android): stack(...) gives the
// Stack whose sync reads the app's local entries file instead of the CDN (see Stack).
package com.contentstack.sdk

import android.content.Context

object Contentstack {

    @JvmStatic
    fun stack(context: Context, apiKey: String, deliveryToken: String, environment: String): Stack {
        require(apiKey.isNotBlank()) { "API Key can not be empty" }
        require(deliveryToken.isNotBlank()) { "Delivery Token can not be empty" }
        require(environment.isNotBlank()) { "Environment can not be empty" }
        return Stack(context.applicationContext ?: context, apiKey, environment)
    }
}
