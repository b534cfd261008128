/*
 * Forwards Lockable calls to a Lock; subclasses can override lock, not unlock.
 */
package app.sync

import java.util.concurrent.locks.Lock

open class LockWrapper(val lock: Lock) : Lockable {
    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
