/*
 * Failure state of the contact-us flow, carrying the thrown error.
 */
package app.singletons

data class ContactUsFailure(
    val error: Throwable
) : ContactUsState()
