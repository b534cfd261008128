package app.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import uk.syroza.db.pojo.Article

data class ActionBlogFragmentToArticleFragment(val article: Article) : NavDirections {
    override fun getActionId(): Int = R.id.action_blogFragment_to_articleFragment

    /**
     * The check runs on the declared class, so Parcelable wins when both apply; a type
     * implementing neither fails only when the arguments are built.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(Article::class.java)) {
            putParcelable("article", article as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Article::class.java)) {
            putSerializable("article", article as Serializable)
        } else {
            throw UnsupportedOperationException(Article::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
