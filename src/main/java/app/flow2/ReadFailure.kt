/*
 * A StoreState subtype that only carries one Throwable, exposed as readException.
 */
package app.flow2

class ReadFailure(val readException: Throwable) : StoreState()
