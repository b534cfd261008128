/*
 * Points at another entry by uid and content type, the latter read from _content_type_uid.
 */
package app.menu2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("uk.syroza.contentstack.data.MenuAd")
data class    MenuAd(
    val uid: String,
    @SerialName("_content_type_uid")
    val contentTypeUid: String
)
