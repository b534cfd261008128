package uk.syroza.di.network

import java.net.URI

/**
 * The one setting for the app's backends (contact form and push registration, breakdown-cover
 * leads, blog posts, video files): the JVM system property [PROPERTY], e.g.
 * `-Duk.syroza.backend.url=http://127.0.0.1:8089`. Unset, every address stays the one the code
 * gives. Set, an address keeps its path and query and takes the setting's scheme, host and port,
 * so `https://s1.service-host.example/public/mail` becomes `http://127.0.0.1:8089/public/mail`.
 */
object BackendUrl {
    const val PROPERTY = "uk.syroza.backend.url"

    fun resolve(url: String): String {
        val setting = System.getProperty(PROPERTY)?.trim()?.trimEnd('/')
        if (setting.isNullOrEmpty()) return url
        val uri = URI(url)
        return setting + uri.rawPath.orEmpty() + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
