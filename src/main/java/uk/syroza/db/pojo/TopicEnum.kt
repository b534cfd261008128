/*
 * Lists the question topics, each carrying a fixed integer code that comes from a companion
 * constant. The first 37 entries have codes 0 to 36, matching their declaration order. ALL_FLAGGED
 * and SMART_STUDY take the negative codes -1 and -2, and MOTORCYCLE_HANDLING, declared last, takes
 * 37. Code and ordinal therefore differ for the last three entries, so stored or passed values
 * should use code rather than ordinal. @Keep stops R8 or ProGuard from removing or renaming the
 * enum.
 */
package uk.syroza.db.pojo

import androidx.annotation.Keep

/**
 * Contains constants for all testing topics
 */
@Keep
enum class TopicEnum {
    /**
     * Each entry's code getter returns a companion constant, so adding a topic needs both a new
     * entry and a new constant that no other entry already uses.
     */
    ALERTNESS {
        override val code: Int
            get() = CODE_ALERTNESS
    },
    ATTITUDE {
        override val code: Int
            get() = CODE_ATTITUDE
    },
    ESSENTIAL_DOCUMENTS {
        override val code: Int
            get() = CODE_ESSENTIAL_DOCUMENTS
    },
    HAZARD_AWARENESS {
        override val code: Int
            get() = CODE_HAZARD_AWARENESS
    },
    INCIDENTS_ACCIDENTS_AND_EMERGENCIES {
        override val code: Int
            get() = CODE_INCIDENTS_ACCIDENTS_AND_EMERGENCIES
    },
    MOTORWAY_RULES {
        override val code: Int
            get() = CODE_MOTORWAY_RULES
    },
    OTHER_TYPES_OF_VEHICLE {
        override val code: Int
            get() = CODE_OTHER_TYPES_OF_VEHICLE
    },
    ROAD_AND_TRAFFIC_SIGNS {
        override val code: Int
            get() = CODE_ROAD_AND_TRAFFIC_SIGNS
    },
    RULES_OF_THE_ROAD {
        override val code: Int
            get() = CODE_RULES_OF_THE_ROAD
    },
    SAFETY_AND_YOUR_VEHICLE {
        override val code: Int
            get() = CODE_SAFETY_AND_YOUR_VEHICLE
    },
    SAFETY_MARGINS {
        override val code: Int
            get() = CODE_SAFETY_MARGINS
    },
    VEHICLE_HANDLING {
        override val code: Int
            get() = CODE_VEHICLE_HANDLING
    },
    VEHICLE_LOADING {
        override val code: Int
            get() = CODE_VEHICLE_LOADING
    },
    VULNERABLE_ROAD_USERS {
        override val code: Int
            get() = CODE_VULNERABLE_ROAD_USERS
    },
    /**
     * The four band entries use the consecutive codes 14 to 17, which still line up with their
     * ordinals.
     */
    BAND_1 {
        override val code: Int
            get() = CODE_BAND_1
    },
    BAND_2 {
        override val code: Int
            get() = CODE_BAND_2
    },
    BAND_3 {
        override val code: Int
            get() = CODE_BAND_3
    },
    BAND_4 {
        override val code: Int
            get() = CODE_BAND_4
    },
    BRAKING_SYSTEMS {
        override val code: Int
            get() = CODE_BRAKING_SYSTEMS
    },
    CARRYING_PASSENGERS {
        override val code: Int
            get() = CODE_CARRYING_PASSENGERS
    },
    DRIVERS_HOURS_AND_REST_PERIODS {
        override val code: Int
            get() = CODE_DRIVERS_HOURS_AND_REST_PERIODS
    },
    ENVIRONMENTAL_ISSUES {
        override val code: Int
            get() = CODE_ENVIRONMENTAL_ISSUES
    },
    LEAVING_THE_VEHICLE {
        override val code: Int
            get() = CODE_LEAVING_THE_VEHICLE
    },
    OTHER_ROAD_USERS {
        override val code: Int
            get() = CODE_OTHER_ROAD_USERS
    },
    RESTRICTED_VIEW {
        override val code: Int
            get() = CODE_RESTRICTED_VIEW
    },
    THE_DRIVER {
        override val code: Int
            get() = CODE_THE_DRIVER
    },
    THE_ROAD {
        override val code: Int
            get() = CODE_THE_ROAD
    },
    VEHICLE_CONDITION {
        override val code: Int
            get() = CODE_VEHICLE_CONDITION
    },
    VEHICLE_WEIGHTS_AND_DIMENSIONS {
        override val code: Int
            get() = CODE_VEHICLE_WEIGHTS_AND_DIMENSIONS
    },
    /**
     * ACCIDENTS_HANDLING has code 29, and the four entries after it continue in sequence up to 33.
     */
    ACCIDENTS_HANDLING {
        override val code: Int
            get() = CODE_ACCIDENTS_HANDLING
    },
    HAZARD_AWARENESS_IMPAIRMENT {
        override val code: Int
            get() = CODE_HAZARD_AWARENESS_IMPAIRMENT
    },
    HAZARD_AWARENESS_PERCEPTION {
        override val code: Int
            get() = CODE_HAZARD_AWARENESS_PERCEPTION
    },
    MOTORCYCLE_HANDLING_SLIPPERY_PARTS {
        override val code: Int
            get() = CODE_MOTORCYCLE_HANDLING_SLIPPERY_PARTS
    },
    SAFETY_AND_YOUR_MOTORCYCLE {
        override val code: Int
            get() = CODE_SAFETY_AND_YOUR_MOTORCYCLE
    },
    VEHICLE_MOTORCYCLE_HANDLING {
        override val code: Int
            get() = CODE_VEHICLE_MOTORCYCLE_HANDLING
    },
    VEHICLE_MOTORCYCLE_LOADING {
        override val code: Int
            get() = CODE_VEHICLE_MOTORCYCLE_LOADING
    },
    /**
     * VIDEO_QUESTIONS is the last entry whose code (36) equals its ordinal.
     */
    VIDEO_QUESTIONS {
        override val code: Int
            get() = CODE_VIDEO_QUESTIONS
    },

    /**
     * ALL_FLAGGED has ordinal 37 but code -1, so a lookup by ordinal with code 37 would return
     * this entry instead of MOTORCYCLE_HANDLING.
     */
    ALL_FLAGGED {
        override val code: Int
            get() = CODE_ALL_FLAGGED
    },

    /**
     * SMART_STUDY has ordinal 38 and code -2; its negative code keeps it apart from the
     * non-negative topic codes.
     */
    SMART_STUDY {
        override val code: Int
            get() = CODE_SMART_STUDY
    },

    /**
     * MOTORCYCLE_HANDLING is declared after the two negative-coded entries, so its ordinal is 39
     * while its code is 37.
     */
    MOTORCYCLE_HANDLING {
        override val code: Int
            get() = CODE_MOTORCYCLE_HANDLING
    };

    /**
     * Every entry must override this, and each does so with a getter that returns a companion
     * constant.
     */
    abstract val code: Int

    /**
     * The constants are const val, so they are compile-time values that can appear in when
     * branches and annotations wherever a topic code is needed without an enum instance.
     */
    companion object {
        const val CODE_ALERTNESS = 0
        const val CODE_ATTITUDE = 1
        const val CODE_ESSENTIAL_DOCUMENTS = 2
        const val CODE_HAZARD_AWARENESS = 3
        const val CODE_INCIDENTS_ACCIDENTS_AND_EMERGENCIES = 4
        const val CODE_MOTORWAY_RULES = 5
        const val CODE_OTHER_TYPES_OF_VEHICLE = 6
        const val CODE_ROAD_AND_TRAFFIC_SIGNS = 7
        const val CODE_RULES_OF_THE_ROAD = 8
        const val CODE_SAFETY_AND_YOUR_VEHICLE = 9
        const val CODE_SAFETY_MARGINS = 10
        const val CODE_VEHICLE_HANDLING = 11
        const val CODE_VEHICLE_LOADING = 12
        const val CODE_VULNERABLE_ROAD_USERS = 13
        const val CODE_BAND_1 = 14
        const val CODE_BAND_2 = 15
        const val CODE_BAND_3 = 16
        const val CODE_BAND_4 = 17
        const val CODE_BRAKING_SYSTEMS = 18
        const val CODE_CARRYING_PASSENGERS = 19
        const val CODE_DRIVERS_HOURS_AND_REST_PERIODS = 20
        const val CODE_ENVIRONMENTAL_ISSUES = 21
        const val CODE_LEAVING_THE_VEHICLE = 22
        const val CODE_OTHER_ROAD_USERS = 23
        const val CODE_RESTRICTED_VIEW = 24
        const val CODE_THE_DRIVER = 25
        const val CODE_THE_ROAD = 26
        const val CODE_VEHICLE_CONDITION = 27
        const val CODE_VEHICLE_WEIGHTS_AND_DIMENSIONS = 28
        const val CODE_ACCIDENTS_HANDLING = 29
        const val CODE_HAZARD_AWARENESS_IMPAIRMENT = 30
        const val CODE_HAZARD_AWARENESS_PERCEPTION = 31
        const val CODE_MOTORCYCLE_HANDLING_SLIPPERY_PARTS = 32
        const val CODE_SAFETY_AND_YOUR_MOTORCYCLE = 33
        const val CODE_VEHICLE_MOTORCYCLE_HANDLING = 34
        const val CODE_VEHICLE_MOTORCYCLE_LOADING = 35
        const val CODE_VIDEO_QUESTIONS = 36

        /**
         * 37 continues the positive sequence after VIDEO_QUESTIONS even though its entry is
         * declared last.
         */
        const val CODE_MOTORCYCLE_HANDLING = 37

        /**
         * The negative codes -1 and -2 are distinct from every other code in this companion.
         */
        const val CODE_ALL_FLAGGED = -1

        const val CODE_SMART_STUDY = -2
    }
}
