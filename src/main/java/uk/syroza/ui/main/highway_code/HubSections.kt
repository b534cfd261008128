package uk.syroza.ui.main.highway_code

import uk.syroza.db.pojo.RuleTopicType

/*
 * The hub's signs-and-signals and road-and-traffic sections. They are no topic type of the
 * database; for the hub's paywall check they count as a type other than RULES (only the rules
 * section logs the "essential read" paywall event), like the annexes.
 */
val RuleTopicType.Companion.SIGNS_SIGNALS: RuleTopicType
    get() = RuleTopicType.ANNEXES

val RuleTopicType.Companion.ROAD_AND_TRAFFIC: RuleTopicType
    get() = RuleTopicType.ANNEXES
