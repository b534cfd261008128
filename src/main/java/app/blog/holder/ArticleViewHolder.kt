package app.blog.holder

import androidx.recyclerview.widget.RecyclerView
import app.blog.ui.ArticleClickListener
import app.databinding.BlogItemBinding
import com.bumptech.glide.Glide

/** One article row of the blog list. */
class ArticleViewHolder(val binding: BlogItemBinding, val listener: ArticleClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    /** Loads the featured image from [url]; no image clears the view. */
    fun bindImage(url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(binding.imgArticle).clear(binding.imgArticle)
            binding.imgArticle.setImageDrawable(null)
        } else {
            Glide.with(binding.imgArticle).load(url).into(binding.imgArticle)
        }
    }
}
