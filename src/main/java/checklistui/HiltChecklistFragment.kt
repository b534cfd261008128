/*
 * Gives the collision checklist fragment its Hilt wiring. A FragmentInjection helper owns the
 * component manager and injects in onAttach, and the Hilt entry points and the view model factory
 * all go through it.
 */
package checklistui

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.base.FragmentInjection
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import uk.syroza.ui.main.checklist.common.AChecklistItemFragment

/**
 * The Hilt base of the collision checklist, over its real base [AChecklistItemFragment].
 */
abstract class HiltChecklistFragment : AChecklistItemFragment(), GeneratedComponentManagerHolder {

    private val injection = FragmentInjection(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after the base attach, so injected fields are set before onCreate and
        // before the view is created.
        injection.inject()
    }

    override fun componentManager(): FragmentComponentManager = injection.componentManager

    override fun generatedComponent(): Any = injection.componentManager.generatedComponent()

    /**
     * Wraps the base factory so that Hilt view models come from this fragment's component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
