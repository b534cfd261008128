package app.singletons

/**
 * What the contact form is doing: sending ([SharedInstanceOne]), sent ([SharedInstanceTwo]) or
 * failed ([ContactUsFailure]).
 */
abstract class ContactUsState
