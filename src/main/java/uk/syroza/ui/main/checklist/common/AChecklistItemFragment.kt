/*
 * Base for checklist pages. A subclass names its content layout, title and icon, and onViewCreated
 * inflates that layout into the shared container and fills the toolbar header. The toolbar's
 * navigation button is routed to the activity's back dispatcher.
 */
package uk.syroza.ui.main.checklist.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.insets.applyStatusBar
import uk.syroza.R
import app.databinding.FragmentChecklistItemBinding
import app.delegate.viewbinding.viewBindingOf

abstract class AChecklistItemFragment : Fragment(R.layout.fragment_checklist_item) {

    val binding
            by viewBindingOf(FragmentChecklistItemBinding::bind)

    /**
     * Defaults to layoutRes, so a subclass can pick its content layout by overriding either
     * property.
     */
    open val contentLayoutRes: Int get() = layoutRes

    /** The content layout, as most checklist pages name it. */
    open val layoutRes: Int = 0

    abstract val iconRes: Int

    abstract val titleRes: Int

    override fun onResume() {
        super.onResume()
        app.io.setSystemBarsLight(requireActivity(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The content is inflated before the header is set up, so a subclass that calls super
        // first finds its content as the container's child.
        layoutInflater.inflate(contentLayoutRes, binding.containerContent)
        with(binding) {
            toolbar.applyStatusBar()
            image.setImageResource(iconRes)
            title.setText(titleRes)
            toolbar.setNavigationOnClickListener { onNavigationClicked() }
        }
    }

    private fun onNavigationClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
