package app.blog.ui

import app.blog.holder.ArticleViewHolder
import uk.syroza.db.pojo.Article

/** Receives taps on the blog's article rows, with the lock state the row was bound with. */
interface ArticleClickListener {
    fun onArticleClicked(holder: ArticleViewHolder, article: Article, locked: Boolean)
}

/** The blog screen: the adapter's click listener. */
interface BlogView : ArticleClickListener
