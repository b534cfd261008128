/*
 * Gives dialog fragments Hilt field injection. FragmentInjection holds the component manager, and
 * onAttach injects after super.onAttach. The view-model factory is wrapped by Hilt's fragment
 * factory, so view models come from the component.
 */
package app.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The merged Hilt base (Hilt_X) of the dialog fragment entry points, as [BaseFragment]; [mode] is
 * R8's merge id of the subclass.
 */
abstract class BaseDialogFragment(@LayoutRes layout: Int = 0, mode: Int = 0) : DialogFragment(layout),
    GeneratedComponentManagerHolder {

    /**
     * Created with the fragment, before any attach; componentManager and generatedComponent both
     * read through it.
     */
    private val injection = FragmentInjection(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection follows super.onAttach, so the fragment already has its context when the
        // fields are set.
        injection.inject()
    }

    override fun componentManager(): FragmentComponentManager = injection.componentManager

    override fun generatedComponent(): Any = injection.componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
