/*
 * Wraps one BreakdownData under the data key for serialization.
 */
package app.menu2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("uk.syroza.contentstack.data.BreakdownItem")
data class BreakdownItem(
    val data: BreakdownData
)
