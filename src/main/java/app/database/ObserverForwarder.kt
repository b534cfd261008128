/*
 * Adapts an ActionHandler into an InvalidationCallback, passing each invalidated database object
 * straight through to it.
 */
package app.database

class ObserverForwarder(callback: ActionHandler) : InvalidationCallback() {
    val callback: Function1<Any?, Any?> = callback

    override fun onInvalidated(db: d2.b_2) {
        callback.invoke(db)
    }
}
