package data.model

/** The road sign screens' name for a road sign category (RoadSingsCategory). */
typealias EldaTixCategory = RoadSingsCategory
