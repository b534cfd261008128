package categoryitems

/** The name the road sign category adapter gives its screen's listener. */
typealias CategoryListener = listeners.CategoryListener
