// Kept out of the build (pieces of a library): MappingCollector kind 0 as R8 left it, the map of
// androidx.datastore's SingleProcessDataStore.data flow from its package-private State classes
// (StoreState, Success, ReadFailure, FinalFailure, UnInitialized) to the stored value. Nothing in
// the app constructs MappingCollector(x, 0) (MappedFlow's only user takes kind 1); the app's
// DataStore, where used, is the real library.
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun dataStoreStateLibraryKind(upstream: FlowCollector<Any?>, caseIndex: Int, value: Any?) {
        when (caseIndex) {
            0 -> {
                val f = (value as StoreState)
                // A failure state rethrows its exception into the collecting coroutine instead of
                // emitting anything.
                when (val worker = f) {
                    is ReadFailure -> throw worker.readException
                    is FinalFailure -> throw worker.finalException
                    is Success -> {
                        val value = worker.value
                        upstream.emit(value)
                    }

                    is ListQueryFunction ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
}
