/*
 * Holds a non-null title and description as an immutable value pair.
 */
package app.ui

data class InfoCollapsible(val title: String, val description: String)
