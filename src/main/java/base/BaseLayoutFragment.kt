package base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.FragmentInjection
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the theory tutor topic screen; [mode] is R8's merge id of the subclass. The
 * subclass names its title and the view model that downloads its clips.
 */
abstract class BaseLayoutFragment(@LayoutRes layout: Int = 0, mode: Int = 0) : Fragment(layout),
    GeneratedComponentManagerHolder {

    abstract val titleRes: Int

    abstract val downloadViewModel: ViewModel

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
