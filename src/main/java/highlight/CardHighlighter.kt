package highlight

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import uk.syroza.R

/**
 * Pressed and selected styling for cards, buttons and toolbars: a highlighted view shows a
 * translucent overlay while it is pressed or selected, and a toolbar takes the app's toolbar
 * colours.
 */
object CardHighlighter {

    @JvmStatic
    fun highlight(view: View) = view.highlight()

    @JvmStatic
    fun highlightView(view: View) = view.highlight()

    @JvmStatic
    fun styleView(view: View) = view.highlight()

    @JvmStatic
    fun highlightToolbar(toolbar: View) = toolbar.highlightToolbar()

    @JvmStatic
    fun styleToolbar(toolbar: View) = toolbar.highlightToolbar()

    /** The top spacer takes the status bar's height. */
    @JvmStatic
    fun applyTopInsets(view: View) = view.applyTopInsets()

    /** The content container keeps clear of the navigation bar at the bottom. */
    @JvmStatic
    fun applyContainerInsets(view: View) = view.applyBottomInsets()

    /** Highlights every item view the list shows. */
    @JvmStatic
    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) = view.highlight()

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
    }
}

/** Shows the highlight overlay while the view is pressed or selected. */
fun View.highlight() {
    val overlay = ContextCompat.getColor(context, R.color.highlight_overlay)
    foreground = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(overlay))
        addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(overlay))
    }
}

/** Removes the highlight overlay and the selected state. */
fun View.unhighlight() {
    foreground = null
    isSelected = false
}

/** A toolbar (or a toolbar-like view) in the app's toolbar colours, with the highlight overlay. */
fun View.highlightToolbar() {
    setBackgroundColor(ContextCompat.getColor(context, R.color.toolbar_background))
    if (this is Toolbar) {
        val textColor = ContextCompat.getColor(context, R.color.toolbar_text)
        setTitleTextColor(textColor)
        setSubtitleTextColor(textColor)
        navigationIcon?.setTint(textColor)
    }
    highlight()
}

fun View.applyToolbarStyle() = highlightToolbar()

fun View.setupWithToolbarColors() = highlightToolbar()

fun View.applyHighlighter() = highlightToolbar()

fun View.highlightElement() = highlightToolbar()

fun View.highlightButton() = highlight()

fun View.highlightCard() = highlight()

/** Highlights the view and sets its click listener. */
fun View.highlightOnClick(listener: View.OnClickListener) {
    highlight()
    setOnClickListener(listener)
}
