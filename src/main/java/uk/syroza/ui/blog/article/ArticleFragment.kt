/*
 * Renders a blog article from the navigation arguments as one HTML page in a WebView: the title,
 * the first author, a featured image sized for the screen width, and the article body in a styled
 * block. A click on the image goes to ClickListener with code 3.
 */
package uk.syroza.ui.blog.article

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.listeners.ClickListener
import app.article.ArticleFragmentArgs
import uk.syroza.R
import app.databinding.FragmentBlogArticleBinding
import app.delegate.viewbinding.viewBindingOf

class ArticleFragment : Fragment(R.layout.fragment_blog_article) {

    private val binding by viewBindingOf(FragmentBlogArticleBinding::bind)

    private val navArgs: ArticleFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.image.setOnClickListener {
            ClickListener(this, 3).onClick(it)
        }

        val webView = binding.webView
        val article = navArgs.article
        val displayMetrics = requireActivity().resources.displayMetrics
        // Physical pixel width of the display, used to choose which featured image size to load.
        val width = displayMetrics.widthPixels
        val authors: List<String> = article.authors
        // findSize picks a size for this width, and the non-null assertion throws
        // NullPointerException if it returns null.
        val image = article.featuredImage.findSize(width)!!
        // Title, author, image URL and content go into the markup as they are, so article.content
        // renders as HTML. authors.first() throws on an empty list, and the heading font loads
        // from the app's assets by file URL.
        val data = "\n        <!doctype html><html lang=\"en\"> <head> <title>Hierarchy of Road Users</title><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/> <style>@font-face {font-family: VarelaRounded;src: url(\"file:///android_asset/varelaround_regular.ttf\")}body{margin:0;padding:0;background-color: #f1f7fe;}body, td{font-family: 'Roboto', sans-serif; font-size: 14px;}.content{max-width:100%;padding:5px 16px; color:#49657c; background-color: #ffffff;}a{color:#286ca4;}img{max-width:100%;width:100%;}h3{color: #235ba8; font-family: VarelaRounded; font-size:22px; text-align: center; margin: 10px 70px;}h4{color:#49657c;font-family:'Roboto';text-align: center; font-weight: normal;margin: 10px 70px; font-size: 12px;}p.has-large-font-size{color:#153c6b;font-family: VarelaRounded;}</style></head><body>\n        <h3>${article.title}</h3>\n        <h4>by ${authors.first()}</h4>\n        <img src=${image.url}>\n        <div class=\"content\">\n        ${article.content}\n        </div></body></html>\n        "
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
    }
}
