/*
 * Shows one menu entry as a horizontal row with a title and an icon. setData refreshes both and
 * replaces the click handler, so the same view can be reused for different items.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import uk.syroza.R
import app.breakdown.MenuItem
import app.databinding.MenuItemBinding
import breakdown.form.ActionClickListener
import com.bumptech.glide.Glide

class MenuItemView(context: Context) :
    LinearLayoutCompat(context, null, DEFAULT_FLAGS) {
    /**
     * The layout is inflated without being attached and is then added in init, so its root becomes
     * this row's child.
     */
    val binding = MenuItemBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        orientation = HORIZONTAL
        addView(binding.root)
    }

    fun setData(menuItem: MenuItem) {
        binding.textTitle.text = menuItem.title
        binding.root.setOnClickListener(ActionClickListener(6, menuItem, this))
        val image = menuItem.image
        // Items without an image URL fall back to the default menu icon.
        if (image.isEmpty()) {
            binding.imageIcon.setImageResource(R.drawable.ic_menu)
        } else Glide.with(context).load(image).into(binding.imageIcon)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
