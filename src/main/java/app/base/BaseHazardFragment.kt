package app.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import hazard.video.BaseHazardVideoFragment

/**
 * The merged Hilt base of the hazard video screens (exam host, exam result video, practice video),
 * over their real base [BaseHazardVideoFragment]; [mode] is R8's merge id of the subclass.
 */
abstract class BaseHazardFragment(@LayoutRes layout: Int = 0, mode: Int = 0) : BaseHazardVideoFragment(layout),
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
