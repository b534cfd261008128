/*
 * Presents a SnapshotStateList as a read-only List of SnapshotItem, forwarding every query,
 * iterator and sub-list call straight to it. Because the field is typed as List, this class offers
 * no way to change the contents.
 */
package app.compose.support

import androidx.compose.runtime.snapshots.SnapshotStateList

class ReadOnlySnapshotList : List<SnapshotItem> {

    /**
     * Reads of a SnapshotStateList are tracked by the Compose snapshot system, so readers in
     * composition or derived state see its changes.
     */
    val delegate: List<SnapshotItem> = SnapshotStateList()

    override val size: Int
        get() = delegate.size

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun contains(element: SnapshotItem): Boolean {
        return delegate.contains(element)
    }

    override fun containsAll(elements: Collection<SnapshotItem>): Boolean {
        return delegate.containsAll(elements)
    }

    /**
     * An out-of-range index fails just as the delegate's get does.
     */
    override fun get(index: Int): SnapshotItem {
        return delegate[index]
    }

    override fun indexOf(element: SnapshotItem): Int {
        return delegate.indexOf(element)
    }

    override fun lastIndexOf(element: SnapshotItem): Int {
        return delegate.lastIndexOf(element)
    }

    override fun iterator(): Iterator<SnapshotItem> {
        return delegate.iterator()
    }

    override fun listIterator(): ListIterator<SnapshotItem> {
        return delegate.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<SnapshotItem> {
        return delegate.listIterator(index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<SnapshotItem> {
        return delegate.subList(fromIndex, toIndex)
    }
}
