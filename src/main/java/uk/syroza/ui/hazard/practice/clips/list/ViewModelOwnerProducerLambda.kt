/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner. Any other result throws
 * ClassCastException when invoked.
 */
package uk.syroza.ui.hazard.practice.clips.list

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducerLambda(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
