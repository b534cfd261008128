/*
 * Marks a read-only Set as persistent without adding members.
 */
package app.collections

interface PersistentSet<out E> : Set<E> {
}
