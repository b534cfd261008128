/*
 * Navigation directions that carry one Article to the article screen; each read of arguments
 * builds a new Bundle holding the article under the key "article".
 */
package app.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import uk.syroza.db.pojo.Article
import uk.syroza.R

data class ActionBlogFragmentToArticleFragment(val article: Article) : NavDirections {
    override val actionId: Int = R.id.action_blogFragment_to_articleFragment

    override val arguments: Bundle get() = Bundle().apply {
        // Parcelable is checked first, so an Article implementing both interfaces is stored as
        // Parcelable; implementing neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(Article::class.java)) {
            putParcelable("article", article as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Article::class.java)) {
            putSerializable("article", article as Serializable)
        } else {
            throw UnsupportedOperationException(Article::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
