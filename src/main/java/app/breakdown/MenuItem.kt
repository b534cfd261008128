/*
 * Immutable value that holds a menu entry's title, image and url strings.
 */
package app.breakdown

data class MenuItem(val title: String, val image: String, val url: String)
