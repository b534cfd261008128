/*
 * Binds Article items into list rows, each showing a title, an HTML-rendered excerpt, a lock state
 * and a featured image sized to the image view's width. The lock flag is worked out once per bind
 * and passed to the listener on every tap, so the click handler and the dimmed look always agree.
 * Working out the lock needs the listener to be a BlogFragment, whose purchaseManager premium flag
 * is read again on each bind.
 */
package app.blog.ui

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.ListAdapter
import app.blog.holder.ArticleViewHolder
import app.recyclerview.ItemDiffCallback
import app.databinding.BlogItemBinding
import uk.syroza.db.pojo.Article
import uk.syroza.ui.blog.BlogFragment

class BlogArticleAdapter(
  private val listener: ArticleClickListener
) : ListAdapter<Article, ArticleViewHolder>(diffCallback) {

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): ArticleViewHolder = ArticleViewHolder(
    BlogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    listener
  )

  override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
    val article = getItem(position)

    // The cast throws ClassCastException if the listener passed in is any ArticleClickListener
    // other than a BlogFragment.
    val fragment = listener as BlogFragment
    // The first two articles are never locked
    val shouldBeLocked = if (position in 0..1) {
      false
    } else {
      // The flag is read at bind time, so rows already on screen keep their lock state until they
      // are bound again.
      !fragment.purchaseManager.premiumPurchased.get()
    }
    holder.binding.root.setOnClickListener {
      listener.onArticleClicked(holder, article, shouldBeLocked)
    }

    holder.binding.textTitle.text = article.title
    // The flags overload exists only from API 24; older devices fall back to the one-argument
    // form.
    holder.binding.textSubtitle.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(article.excerpt, Html.FROM_HTML_MODE_COMPACT)
    } else {
      Html.fromHtml(article.excerpt)
    }
    holder.binding.layoutContent.alpha = if (shouldBeLocked) 0.5f else 1f
    holder.binding.icLock.visibility = if (shouldBeLocked) VISIBLE else GONE

    // A width of 0 would ask sourceForWidth for a zero-width source, so binding waits for the
    // first pre-draw, when layout has set the real width.
    if (holder.binding.imgArticle.width == 0) {
      // The image width is only known once the view has been laid out
      OneShotPreDrawListener.add(holder.binding.imgArticle) {
        holder.bindImage(article.featuredImage.sourceForWidth(holder.binding.imgArticle.width))
      }
    } else {
      val width = holder.binding.imgArticle.width
      holder.bindImage(article.featuredImage.sourceForWidth(width))
    }
  }

  companion object {

    private val diffCallback = ItemDiffCallback<Article>(0)
  }
}
