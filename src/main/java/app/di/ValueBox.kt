package app.di

/**
 * A mutable value shared through the singleton graph (ServiceProvider2 ids 20, 25 and 30). Every
 * holder of the same binding sees the value another one sets.
 */
class ValueBox<T>(var value: T)

/** Id 20, "purchaseInitiated": true while this app's own purchase flow is running. */
typealias PurchaseInitiatedChecker = ValueBox<Boolean>

/** The decompiled name of the same holder, used by ServiceProvider2. */
typealias QuestionRepository<T> = ValueBox<T>
