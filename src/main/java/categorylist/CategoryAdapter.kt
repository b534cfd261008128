package categorylist

/** The DVSA categories list's adapter, under the name DispatchingLambda kind 10 uses. */
typealias CategoryAdapter = ui.progress.ProgressAdapter
