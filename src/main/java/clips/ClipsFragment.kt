package clips

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.base.FragmentInjection
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import uk.syroza.ui.hazard.practice.clips.list.AClipsListFragment

/**
 * The merged Hilt base of the DVSA and exclusive clip lists, over their real base
 * [AClipsListFragment]; [mode] is R8's merge id of the subclass.
 */
abstract class ClipsFragment(@LayoutRes layout: Int = 0, mode: Int = 0) : AClipsListFragment(layout),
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
