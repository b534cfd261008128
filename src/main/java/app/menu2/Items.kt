/*
 * Wraps one Data entry under the data key for serialization.
 */
package app.menu2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("uk.syroza.contentstack.data.Items")
data class Items(
    val data: Data
)
