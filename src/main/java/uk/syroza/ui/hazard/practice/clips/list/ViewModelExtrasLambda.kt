/*
 * Supplies the owner's default CreationExtras when the lazily resolved owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise. The owner is resolved
 * when invoke runs.
 */
package uk.syroza.ui.hazard.practice.clips.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
