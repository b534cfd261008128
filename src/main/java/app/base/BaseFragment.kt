package app.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The merged Hilt base (Hilt_X) of the fragment entry points. [mode] is R8's merge id of the
 * subclass; the injection picks the subclass by its type. Fields are injected in onAttach, and
 * `by viewModels()` gets Hilt's view-model factory.
 */
abstract class BaseFragment(@LayoutRes layout: Int = 0, mode: Int = 0) : Fragment(layout),
    GeneratedComponentManagerHolder {

    private val injection = FragmentInjection(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injection.inject()
    }

    override fun componentManager(): FragmentComponentManager = injection.componentManager

    override fun generatedComponent(): Any = injection.componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
