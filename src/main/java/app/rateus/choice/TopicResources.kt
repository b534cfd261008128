package app.rateus.choice

import topics.TopicDisplay
import uk.syroza.db.pojo.TopicEnum

/**
 * App part of the R8-merged ProtocolTopicUtils: the title and image of each topic.
 */
class ProtocolTopicUtils {

    companion object {
        @JvmStatic
        fun getTopicResources(e: TopicEnum): TopicDisplay {
            return when (e) {
                TopicEnum.ALL_FLAGGED -> TopicDisplay(2131951956)
                TopicEnum.SMART_STUDY -> TopicDisplay(2131952335)
                TopicEnum.VIDEO_QUESTIONS -> TopicDisplay(2131952455, 2131231102)
                TopicEnum.SAFETY_AND_YOUR_VEHICLE -> TopicDisplay(2131952312, 2131231103)
                TopicEnum.SAFETY_MARGINS -> TopicDisplay(2131952313, 2131231104)
                TopicEnum.VEHICLE_HANDLING -> TopicDisplay(2131952447, 2131231105)
                TopicEnum.VEHICLE_LOADING -> TopicDisplay(2131952448, 2131231106)
                TopicEnum.VULNERABLE_ROAD_USERS -> TopicDisplay(2131952457, 2131231107)
                TopicEnum.ALERTNESS -> TopicDisplay(2131951668, 2131231113)
                TopicEnum.BRAKING_SYSTEMS -> TopicDisplay(2131951709, 2131231112)
                TopicEnum.ENVIRONMENTAL_ISSUES -> TopicDisplay(2131951866, 2131231116)
                TopicEnum.OTHER_ROAD_USERS -> TopicDisplay(2131952245, 2131231119)
                TopicEnum.THE_DRIVER -> TopicDisplay(2131952406, 2131231121)
                TopicEnum.THE_ROAD -> TopicDisplay(2131952409, 2131231122)
                TopicEnum.VEHICLE_WEIGHTS_AND_DIMENSIONS -> TopicDisplay(2131952453, 2131231125)
                TopicEnum.ATTITUDE -> TopicDisplay(2131951686, 2131231124)
                TopicEnum.CARRYING_PASSENGERS -> TopicDisplay(2131951730, 2131231114)
                TopicEnum.LEAVING_THE_VEHICLE -> TopicDisplay(2131952056, 2131231118)
                TopicEnum.VEHICLE_CONDITION -> TopicDisplay(2131952446, 2131231123)
                TopicEnum.ESSENTIAL_DOCUMENTS -> TopicDisplay(2131951870, 2131231133)
                TopicEnum.HAZARD_AWARENESS -> TopicDisplay(2131951993, 2131231134)
                TopicEnum.INCIDENTS_ACCIDENTS_AND_EMERGENCIES -> TopicDisplay(2131952025, 2131231135)
                TopicEnum.MOTORWAY_RULES -> TopicDisplay(2131952172, 2131231136)
                TopicEnum.OTHER_TYPES_OF_VEHICLE -> TopicDisplay(2131952246, 2131231137)
                TopicEnum.ROAD_AND_TRAFFIC_SIGNS -> TopicDisplay(2131952307, 2131231138)
                TopicEnum.RULES_OF_THE_ROAD -> TopicDisplay(2131952310, 2131231139)
                TopicEnum.RESTRICTED_VIEW -> TopicDisplay(2131952303, 2131231120)
                TopicEnum.BAND_1 -> TopicDisplay(2131951697, 2131231108)
                TopicEnum.BAND_2 -> TopicDisplay(2131951698, 2131231109)
                TopicEnum.BAND_3 -> TopicDisplay(2131951699, 2131231110)
                TopicEnum.BAND_4 -> TopicDisplay(2131951700, 2131231111)
                TopicEnum.DRIVERS_HOURS_AND_REST_PERIODS -> TopicDisplay(2131951845, 2131231115)
                TopicEnum.ACCIDENTS_HANDLING -> TopicDisplay(2131951660, 2131231126)
                TopicEnum.HAZARD_AWARENESS_PERCEPTION -> TopicDisplay(2131951995, 2131231128)
                TopicEnum.HAZARD_AWARENESS_IMPAIRMENT -> TopicDisplay(2131951994, 2131231127)
                TopicEnum.SAFETY_AND_YOUR_MOTORCYCLE -> TopicDisplay(2131952311, 2131231130)
                TopicEnum.VEHICLE_MOTORCYCLE_HANDLING -> TopicDisplay(2131952450, 2131231131)
                TopicEnum.VEHICLE_MOTORCYCLE_LOADING -> TopicDisplay(2131952451, 2131231132)
                // Shares its second resource with VEHICLE_MOTORCYCLE_HANDLING.
                TopicEnum.MOTORCYCLE_HANDLING -> TopicDisplay(2131952170, 2131231131)
                TopicEnum.MOTORCYCLE_HANDLING_SLIPPERY_PARTS -> TopicDisplay(2131952171, 2131231129)
            }
        }
    }
}

fun TopicEnum.getTopicResources(): TopicDisplay = ProtocolTopicUtils.getTopicResources(this)
