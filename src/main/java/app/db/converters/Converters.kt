/*
 * Converts the app's enums to and from the integer columns Room stores. Each enum has two or three
 * names for the same conversion, and every alias delegates to one core function, so the names
 * cannot drift apart. Reading back either scans the enum entries for a matching code or hands the
 * code to the enum's own fromValue or fromCode lookup.
 */
package app.db.converters

import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

/**
 * Room type converters of AppDatabase: each enum is stored as its integer code (VehicleType.code,
 * TopicEnum.code, Choice.code, HazardMainCategory.code, HazardDvsaCategory.code). A null value
 * converts to a null column and back.
 */
object Converters {
    @JvmStatic
    fun vehicleTypeToInt(type: VehicleType): Int = type.code

    /**
     * Scans the entries in declaration order and returns the first whose code matches. A stored
     * code that no entry has makes first throw NoSuchElementException.
     */
    @JvmStatic
    fun intToVehicleType(code: Int): VehicleType = VehicleType.entries.first { it.code == code }

    /**
     * The non-null parameter means this pair never maps a NULL column, unlike the other enums
     * here.
     */
    @JvmStatic
    fun fromVehicleType(type: VehicleType): Int = vehicleTypeToInt(type)

    @JvmStatic
    fun toVehicleType(code: Int): VehicleType = intToVehicleType(code)

    @JvmStatic
    fun topicToInt(topic: TopicEnum?): Int? = topic?.code

    /**
     * The null check runs before the scan, so a NULL column gives null. A non-null code with no
     * matching entry still throws, as in intToVehicleType.
     */
    @JvmStatic
    fun intToTopic(code: Int?): TopicEnum? = code?.let { c -> TopicEnum.entries.first { it.code == c } }

    @JvmStatic
    fun fromTopic(topic: TopicEnum?): Int? = topicToInt(topic)

    @JvmStatic
    fun toTopic(code: Int?): TopicEnum? = intToTopic(code)

    @JvmStatic
    fun choiceToInt(choice: Choice?): Int? = choice?.code

    @JvmStatic
    fun fromChoice(choice: Choice?): Int? = choiceToInt(choice)

    /**
     * Unlike TopicEnum, the reverse lookup is left to Choice.fromValue.
     */
    @JvmStatic
    fun toChoice(code: Int?): Choice? = code?.let { Choice.fromValue(it) }

    @JvmStatic
    fun fromMainCategory(category: HazardMainCategory?): Int? = category?.code

    @JvmStatic
    fun fromCategory(category: HazardMainCategory?): Int? = fromMainCategory(category)

    /**
     * All three names return the same code as fromMainCategory.
     */
    @JvmStatic
    fun fromHazardMainCategory(category: HazardMainCategory?): Int? = fromMainCategory(category)

    @JvmStatic
    fun toMainCategory(code: Int?): HazardMainCategory? = code?.let { HazardMainCategory.fromCode(it) }

    @JvmStatic
    fun toHazardMainCategory(code: Int?): HazardMainCategory? = toMainCategory(code)

    @JvmStatic
    fun fromDvsaCategory(category: HazardDvsaCategory?): Int? = category?.code

    @JvmStatic
    fun fromHazardDvsaCategory(category: HazardDvsaCategory?): Int? = fromDvsaCategory(category)

    @JvmStatic
    fun toDvsaCategory(code: Int?): HazardDvsaCategory? = code?.let { HazardDvsaCategory.fromCode(it) }

    @JvmStatic
    fun toHazardDvsaCategory(code: Int?): HazardDvsaCategory? = toDvsaCategory(code)
}
