/*
 * A StoreState subtype that only carries one Throwable, exposed as finalException.
 */
package app.flow2

class FinalFailure(val finalException: Throwable) : StoreState()
