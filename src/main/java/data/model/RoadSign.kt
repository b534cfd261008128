/*
 * Road sign entry with its image file name and owning category id.
 */
package data.model

data class RoadSign(
    val id: Int,
    val name: String,
    val description: String,
    val imageFileName: String,
    val categoryId: Int
)
