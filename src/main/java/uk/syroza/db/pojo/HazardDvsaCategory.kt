package uk.syroza.db.pojo

import androidx.annotation.Keep

/**
 * Road setting of a DVSA licensed clip, stored in hazard_video.dvsa_category as the code (NULL for
 * clips outside DVSA_LICENSED).
 */
@Keep
enum class HazardDvsaCategory(val code: Int) {
    RESIDENTIAL(0),
    RURAL_ROADS(1),
    MOTORWAYS(2),
    TRICKY_CONDITIONS(3);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): HazardDvsaCategory = entries.first { it.code == code }
    }
}
