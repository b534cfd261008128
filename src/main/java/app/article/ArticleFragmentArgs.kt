/*
 * Builds a typed argument holder carrying one non-null Article from a navigation Bundle.
 * fromBundle runs three checks in order, presence of the "article" key through Logger.hasArgument,
 * then the Article type, then null, and throws a distinct exception for each failure.
 */
package app.article

import androidx.navigation.NavArgs
import markers.NavArgsMarker
import android.os.Bundle
import android.os.Parcelable
import support.Logger
import java.io.Serializable
import uk.syroza.db.pojo.Article

data class ArticleFragmentArgs(
    val article: Article
) : NavArgs {
    companion object {
        @JvmStatic
        @NavArgsMarker
        fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
            if (Logger.hasArgument(bundle, "bundle", ArticleFragmentArgs::class.java, "article")) {
                // This tests the Article class and not the stored value, so it throws whenever
                // Article is neither Parcelable nor Serializable, even if the key is present.
                if (!Parcelable::class.java.isAssignableFrom(Article::class.java) && !Serializable::class.java.isAssignableFrom(
                        Article::class.java)) {
                    throw UnsupportedOperationException(Article::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The nullable cast lets a stored null through without a cast failure, so it
                    // reaches the explicit null check below.
                    val article = bundle["article"] as Article?
                    if (article == null) {
                        throw IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.")
                    } else {
                        return ArticleFragmentArgs(article)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"article\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
