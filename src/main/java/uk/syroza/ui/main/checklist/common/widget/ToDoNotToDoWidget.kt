/*
 * Tabbed widget holding a to-do list and a not-to-do list. setItems fills each container with
 * InfoBoxWidget rows, and the tab listener registered in init shows the view animator child that
 * matches the selected tab. Each fill clears its container first, so calling setItems again
 * replaces the lists rather than appending.
 */
package uk.syroza.ui.main.checklist.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ui.Info
import com.google.android.material.tabs.TabLayout
import uk.syroza.R
import app.databinding.ToDoNotToDoBinding

class ToDoNotToDoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs), TabLayout.OnTabSelectedListener {

    private val binding: ToDoNotToDoBinding

    /**
     * Six dp converted to pixels for the gap below each row. At density 2.0 that gives 12 px, and
     * toInt drops any fraction.
     */
    private val itemSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        context.resources.displayMetrics
    ).toInt()

    init {
        LayoutInflater.from(context).inflate(R.layout.to_do_not_to_do, this)
        binding = ToDoNotToDoBinding.bind(this)

        orientation = VERTICAL

        binding.tabLayout.addOnTabSelectedListener(this)
    }

    fun populateList(
        container: LinearLayoutCompat,
        items: List<Info>,
        isToDo: Boolean,
    ) {
        container.removeAllViews()
        items.forEach { item ->
            InfoBoxWidget(context).apply {
                setTitleAndContent(title = item.title, content = item.description)
                // Replaces the background InfoBoxWidget took from its default style, so to-do rows
                // are cyan and not-to-do rows orange.
                setBackgroundResource(
                    if (isToDo) R.drawable.shape_rectangle_cyan_small
                    else R.drawable.shape_rectangle_orange_small
                )
            }.also {
                container.addView(
                    it,
                    LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = itemSpacing
                    }
                )
            }
        }
    }

    /**
     * Either list may be empty, which leaves its container with no rows.
     */
    fun setItems(
        todo: List<Info>,
        notToDo: List<Info>,
    ) {
        populateList(container = binding.containerToDo, items = todo, isToDo = true)
        populateList(container = binding.containerNotToDo, items = notToDo, isToDo = false)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Relies on the animator's children being in tab order. Selecting tab 1 shows the second
        // child and hides all the others.
        binding.viewAnimator.children.forEachIndexed { index, child ->
            child.isVisible = index == tab.position
        }
    }

    /**
     * Nothing is needed here, because onTabSelected already hides every child except the one for
     * the new tab.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

}
