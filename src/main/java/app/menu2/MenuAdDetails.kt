/*
 * Serializable menu ad title and link, with its serial name fixed by @SerialName.
 */
package app.menu2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("uk.syroza.contentstack.data.MenuAdDetails")
data class MenuAdDetails(
    val title: String,
    val href: String,
)
