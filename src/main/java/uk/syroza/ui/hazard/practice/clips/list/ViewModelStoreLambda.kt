/*
 * Returns the ViewModelStore of the lazily resolved owner. The owner is resolved on the first
 * invoke unless it was resolved earlier.
 */
package uk.syroza.ui.hazard.practice.clips.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
