/*
 * Serializable pair of a menu ad uid and its content type uid.
 */
package app.menu2

import kotlinx.serialization.Serializable

@Serializable
data class MenuAd(
    val uid: String,
    val contentTypeUid: String,
)
