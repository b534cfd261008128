package collectors

/** The shared flow collector that routes each value by kind (EventAdapter). */
typealias EventCollector = app.adapters.EventAdapter
