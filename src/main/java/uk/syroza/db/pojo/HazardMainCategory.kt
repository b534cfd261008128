package uk.syroza.db.pojo

import androidx.annotation.Keep

/**
 * Main group of a hazard perception clip, stored in hazard_video.category as the code.
 */
@Keep
enum class HazardMainCategory(val code: Int) {
    INTRODUCTION(0),
    DVSA_LICENSED(1),
    BONUS_CLIPS(2),
    EXTRA_CLIPS(3);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): HazardMainCategory = entries.first { it.code == code }
    }
}
