/*
 * Holds an exception type raised when data fails to load.
 */
package uk.syroza.purchase

class PurchaseManager {
    class ErrorLoadingDataException(message: String) : Exception(message)
}
