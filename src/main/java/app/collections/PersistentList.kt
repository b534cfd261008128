/*
 * Declares a read-only list whose editing operations each hand back a PersistentList as their
 * result, with a builder for batched edits; @UnsafeVariance lets the covariant E appear in
 * parameter positions.
 */
package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder

interface PersistentList<out E> : ReadOnlyList<E>, Collection<E> {
    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
    fun add(element: @UnsafeVariance E): PersistentList<E>
    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    fun builder(): PersistentVectorBuilder<@UnsafeVariance E>
    fun removeAt(index: Int): PersistentList<E>
    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun removeWhere(predicate: (E) -> Boolean): PersistentList<E>
}
