/*
 * Road sign category with a name and a completed percentage as Float.
 */
package data.model

data class RoadSingsCategory(
    val id: Int,
    val name: String,
    val completedPercentage: Float
)
