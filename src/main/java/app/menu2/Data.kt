package app.menu2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three menu ad fields default to null and the two page flags to false, so entries without
 * them still decode; uid and title are required.
 */
@Serializable
@SerialName("uk.syroza.contentstack.data.Data")
data class Data(
    val uid: String,
    @SerialName("menu_ad")
    val menuAd: List<MenuAd>? = null,
    @SerialName("menu_ad_url")
    val menuAdDetails: MenuAdDetails? = null,
    @SerialName("menu_ad_image_url")
    val menuAdDetailsImage: MenuAdDetails? = null,
    val title: String,
    @SerialName("cms_ios_full")
    val cmsIOSFull: Boolean = false,
    @SerialName("cms_and_full")
    val cmsAndFull: Boolean = false
)
