/*
 * Hosts two tabbed pages inside a vertical layout that inflates the shared to-do/not-to-do layout
 * into itself and listens to its own tab row. Selecting a tab shows only the matching child of the
 * view animator. Callers pass one of the page layouts to populateItems, which rebuilds it from a
 * list of items as numbered collapsible rows. The question overload turns each question and answer
 * into an InfoCollapsible and then calls the same path.
 */
package uk.syroza.ui.main.checklist.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import app.databinding.ToDoNotToDoBinding
import app.ui.CollapsibleInfoView
import app.ui.InfoCollapsible
import todo.UIToDoNotToDo
import uk.syroza.R

class ToDoNotToDoWithCollapsibleWidget(
    context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs), TabLayout.OnTabSelectedListener {

    val binding: ToDoNotToDoBinding
    /**
     * 6dp converted to pixels for the screen density and truncated, e.g. 6 × 2.0 = 12px, or 6 ×
     * 2.625 = 15.75, which becomes 15px.
     */
    private val itemSpacing: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 6F, context.resources.displayMetrics
    ).toInt()

    init {
        // The layout is attached under this view, so bind(this) can find its children here;
        // binding must be set before the tab setup below uses it.
        LayoutInflater.from(context).inflate(R.layout.to_do_not_to_do, this)
        binding = ToDoNotToDoBinding.bind(this)

        orientation = VERTICAL

        binding.tab.addOnTabSelectedListener(this)
        // The shared layout's tabs read "to do" / "not to do"; this list is asked and answered.
        binding.tab.getTabAt(0)?.setText(R.string.checklist_show_me)
        binding.tab.getTabAt(1)?.setText(R.string.checklist_tell_me)
    }

    // Only the page matching the selected tab is shown.
    override fun onTabSelected(tab: TabLayout.Tab) =
        binding.viewAnimator.children.forEachIndexed { index, view ->
            view.isVisible = index == tab.position
        }

    /**
     * Nothing to undo here, because onTabSelected sets the visibility of every page, not just the
     * new one.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    fun populateItems(layoutToPopulate: LinearLayoutCompat, items: List<InfoCollapsible>) {
        // Clearing first makes each call replace the rows rather than append to them; an empty
        // list leaves the layout empty.
        layoutToPopulate.removeAllViews()

        items.forEachIndexed { index, info ->
            val childView = CollapsibleInfoView(context).apply {
                // Numbering starts at 1, so the third item is shown as 3.
                bind(index + 1, info.title, info.description)
            }
            val layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Every row gets this margin, including the last one.
                bottomMargin = itemSpacing
            }
            layoutToPopulate.addView(childView, layoutParams)
        }
    }

    /** Fills [layoutToPopulate] with the numbered questions and their answers. */
    @JvmName("populateQuestions")
    internal fun populateItems(layoutToPopulate: LinearLayoutCompat, items: List<UIToDoNotToDo>) =
        populateItems(layoutToPopulate, items.map { InfoCollapsible(it.question, it.answer) })
}
