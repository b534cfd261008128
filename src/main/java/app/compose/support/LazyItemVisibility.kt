/*
 * Answers whether an item is visible by passing itemRef's current element and index to
 * lazyState.isVisible.
 */
package app.compose.support

import kotlin.jvm.internal.Ref
import uilayout.LazyItemPredicate

class LazyItemVisibility(
    val lazyState: LazyState,
    val itemRef: Ref.ObjectRef<LazyItem>,
    val index: Int,
) : LazyItemPredicate {
    override fun isItemVisible(): Boolean {
        return lazyState.isVisible(itemRef.element, index)
    }
}
