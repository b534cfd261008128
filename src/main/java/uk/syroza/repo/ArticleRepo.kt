/*
 * Fetches posts with their embedded data over HTTP, turns each post into an Article carrying
 * author names and a featured image with its sizes, and publishes the list through a read-only
 * StateFlow. Callers start a fetch with refresh or load. The network call and the parsing both run
 * on the IO dispatcher. The published list is replaced only when the whole response parses, so
 * collectors never see a half-built result.
 */
package uk.syroza.repo

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.HttpUrl.Companion.toHttpUrl

import org.json.JSONArray
import org.json.JSONException

import uk.syroza.db.pojo.Article
import uk.syroza.di.network.BackendUrl

class ArticleRepo {
    /**
     * Starts empty, so collectors get an empty list until the first successful parse; only
     * refreshArticles writes it.
     */
    private val articleState = MutableStateFlow<List<Article>>(emptyList())
    /**
     * Each successful refresh replaces the whole list rather than merging new posts into it.
     */
    val articles = articleState.asStateFlow()

    /**
     * One client per repo, reused by every refresh so OkHttp can pool its connections.
     */
    private val client = OkHttpClient.Builder().build()

    /**
     * Suspends until the fetch and parse finish. An unsuccessful HTTP status reaches the caller as
     * IOException, while malformed JSON is swallowed and leaves the previous list in place.
     */
    suspend fun refresh() {
        // toHttpUrl throws IllegalArgumentException if the resolved string is not a valid HTTP or
        // HTTPS URL.
        val apiUrl = BackendUrl.resolve("https://blog.publisher.example/wp-json/wp/v2/posts?_embed").toHttpUrl()
        val request = Request.Builder().url(apiUrl).build()

        // refreshArticles blocks on execute(), so it is moved off the caller's thread.
        withContext(Dispatchers.IO) {
            refreshArticles(request = request)
        }
    }

    /** BlogViewModel's name for [refresh]. */
    suspend fun load() = refresh()

    private fun refreshArticles(request: Request) {
        // use closes the response on every path, including when the IOException for a non-success
        // status is thrown.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException()
            // A missing key or a wrong type anywhere in any post throws JSONException, which drops
            // the whole batch rather than skipping that post.
            try {
                // The body must be a top-level JSON array with one object per post.
                val arr = JSONArray(response.body!!.string())
                // Built locally and assigned only after the loop, so a failure partway through
                // never publishes a partial list.
                val articlesList = mutableListOf<Article>()

                for (i in 0 until arr.length()) {
                    // Values go into Article by position: id, rendered title, excerpt and content,
                    // then the author names, then the image.
                    val obj = arr.getJSONObject(i) // Main article object
                    articlesList.add(
                        Article( // article
                            obj.getInt("id"),
                            obj.getJSONObject("title").getString("rendered"), // rendered title
                            obj.getJSONObject("excerpt").getString("rendered"), // rendered excerpt
                            obj.getJSONObject("content").getString("rendered"), // rendered content
                            obj.getJSONObject("_embedded") // embedded data
                                .let { embedded ->
                                    arrayListOf<String>() // names
                                        .apply {
                                            // Every embedded author adds one name, in array order,
                                            // so an empty author array gives an empty list.
                                            val authorsArr = embedded.getJSONArray("author") // get the authors
                                            for (j in 0 until authorsArr.length()) {
                                                add(
                                                    authorsArr
                                                        .getJSONObject(j)
                                                        .getString("name") // get the name
                                                )
                                            } // for each author
                                        }
                                }, // get the names
                            obj.getJSONObject("_embedded")
                                .getJSONArray("wp:featuredmedia")
                                .let { mediaArr -> // get the featured media
                                    if (mediaArr.length() != 0) // if there is featured media
                                        // Only the first featured media entry is used. An empty
                                        // array yields an image with an empty title and no sizes,
                                        // but a missing wp:featuredmedia key throws and drops the
                                        // batch.
                                        obj.getJSONObject("_embedded")
                                            .getJSONArray("wp:featuredmedia")
                                            .getJSONObject(0)
                                            .let {
                                                Article.Image( // first feature image
                                                    // title
                                                    it.getJSONObject("title").getString("rendered"), // rendered title
                                                    obj.getJSONObject("_embedded")
                                                        .getJSONArray("wp:featuredmedia")
                                                        .getJSONObject(0)
                                                        .getJSONObject("media_details") // first featured media
                                                        .getJSONObject("sizes") // sizes
                                                        .let { sizes -> // sizes
                                                            mutableListOf<Article.Image.ImageSize>() // image sizes
                                                                .apply {
                                                                    // Adds one ImageSize per key of media_details.sizes,
                                                                    // in the order keys() yields them, and drops the key
                                                                    // names. For example, two keys give two entries that
                                                                    // differ only by width, height and URL.
                                                                    for (key in sizes.keys()) {
                                                                        sizes.getJSONObject(key)
                                                                            .apply {
                                                                                add( // add the image size
                                                                                    Article.Image.ImageSize( // image
                                                                                        this.getInt("width"), // width
                                                                                        this.getInt("height"), // height
                                                                                        this.getString("source_url") // source url
                                                                                    ) // image size
                                                                                )
                                                                            } // add the image size
                                                                    }
                                                                } // image sizes
                                                        } // sizes
                                                ) // image
                                            } // feature image
                                    else Article.Image("", listOf())
                                } // get the featured media
                        ) // article
                    ) // add the article
                } // for each article
                // Publishing emits to collectors; if the parsed list equals the current one,
                // StateFlow sends no new emission.
                articleState.value = articlesList // post the articles
            } catch (e: JSONException) {
                // handle JSON exception
                e.printStackTrace()
            }
        }
    }
}
