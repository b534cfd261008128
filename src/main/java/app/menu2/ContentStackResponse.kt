/*
 * Holds decoded entries as Items wrappers; get unwraps each entry's Data and keeps matches in list
 * order.
 */
package app.menu2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("uk.syroza.contentstack.data.ContentStackResponse")
data class ContentStackResponse(
    val items: List<Items>
) {
    /** The entries' data that match [predicate]. */
    fun get(predicate: (Data) -> Boolean): List<Data> = items.map { it.data }.filter(predicate)
}
