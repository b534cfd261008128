package app.menu2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first four fields are required; menu_title and is_enabled are the wire keys, and
 * content_type defaults to empty.
 */
@Serializable
@SerialName("uk.syroza.contentstack.data.BreakdownData")
data class BreakdownData(
    val uid: String,
    val title: String,
    @SerialName("menu_title")
    val menuTitle: String,
    @SerialName("is_enabled")
    val isEnabled: Boolean,
    @SerialName("content_type")
    val contentType: String = ""
)
