package uk.syroza.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.HttpUrl.Companion.toHttpUrl

class ArticleRepo {
    /**
     * Starts as an empty list. The articles property exposes it read-only.
     */
    private val articleState = MutableStateFlow<List<Any>>(emptyList())
    val articles = articleState.asStateFlow()

    private val client = OkHttpClient.Builder().build()

    suspend fun refresh() {
        // The _embed parameter asks the WordPress REST API to inline linked resources in each
        // post.
        val apiUrl = "https://blog.publisher.example/wp-json/wp/v2/posts?_embed".toHttpUrl()
        val request = Request.Builder().url(apiUrl).build()

        // The blocking network work stays off the caller's thread.
        withContext(Dispatchers.IO) {
            refreshArticles(request = request)
        }
    }

}
