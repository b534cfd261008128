/*
 * Holds a title and a description, either of which may be null.
 */
package app.ui

data class Info(val title: String?, val description: String?)
