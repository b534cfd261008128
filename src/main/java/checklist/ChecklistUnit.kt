/*
 * Holds the two points that each driving test unit shows on the checklist content page. items()
 * turns a unit's texts, in declaration order, into new ChecklistContentItem objects with a null
 * first value, and it builds a fresh list on every call. There are twenty-one units with two texts
 * each, so every call returns two items.
 */
package checklist

import uk.syroza.ui.main.checklist.common.ChecklistContentItem

/**
 * The driving test units of the checklist content page, in the order of its illustration and
 * title tables (the page reads the ordinal).
 */
enum class ChecklistUnit(private vararg val texts: String) {
    /**
     * The page maps ordinals to its illustration and title tables, so FORWARD_START is entry 0 and
     * OTHER is entry 20. Inserting or reordering units shifts every later ordinal and pairs units
     * with the wrong pictures and titles.
     */
    FORWARD_START("Check all around, including the blind spots, before moving off.", "Signal only if it helps other road users."),
    FORWARD_PULL_UP("Choose a safe, legal place on the right-hand side.", "Check mirrors and blind spots before pulling back into traffic."),
    FORWARD_PARKING("Drive into the bay slowly, keeping within the lines.", "Check all around before reversing out."),
    REVERSE("Keep the speed slow and under control.", "Look all around and give way to other road users."),
    PARALLEL_PARKING("Stop alongside the car in front and check all around.", "Finish close to and parallel with the kerb."),
    TURNS("Use the mirror, signal, manoeuvre routine.", "Position the car correctly and approach at a safe speed."),
    EMERGENCY_STOP("Stop quickly and under control without locking the wheels.", "Check all around before moving off again."),
    CROSSROADS("Look for traffic in all directions.", "Watch for vehicles emerging from the other roads."),
    OVERTAKING("Only overtake when it is safe and legal.", "Leave plenty of room and return to your side in good time."),
    PEDESTRIAN_CROSSINGS("Approach at a speed that lets you stop.", "Give way to pedestrians who are on the crossing."),
    TRAFFIC_CALMING("Slow down for speed humps and chicanes.", "Keep a look out for cyclists and pedestrians."),
    MOTORWAYS("Match the speed of the traffic when joining.", "Keep to the left lane unless overtaking."),
    SIGNS_MARKINGS("Read the signs early and act on them.", "Follow the lane markings at junctions."),
    ROUNDABOUTS("Give way to traffic from the right.", "Choose the correct lane and signal your exit."),
    USE_OF_LIGHTS("Use dipped headlights when visibility is poor.", "Do not dazzle other road users with main beam."),
    LEVEL_CROSSINGS("Never stop on the crossing.", "Obey the warning lights and barriers."),
    WORKING_ELECTRICAL("Check the lights, indicators and horn work.", "Check the warning lights on the dashboard."),
    WINDSCREEN_MIRRORS("Keep the windscreen and windows clean and clear.", "Adjust the mirrors before driving."),
    /**
     * Each entry passes its texts through the vararg, so the number of strings decides how many
     * items the unit shows.
     */
    TYRE_TREAD("Check the tread depth is at least 1.6mm.", "Look for cuts and bulges."),
    OIL_WASHERS("Check the oil level with the dipstick.", "Top up the screen wash."),
    /**
     * OTHER is last, with ordinal 20. A unit added after it would get ordinal 21, which the page's
     * tables would also have to cover.
     */
    OTHER("Check the brakes and steering before a journey.", "Make sure you can see and reach all the controls.");

    /** The unit's points, in order. */
    fun items(): List<ChecklistContentItem> = texts.map { ChecklistContentItem(null, it) }
}
