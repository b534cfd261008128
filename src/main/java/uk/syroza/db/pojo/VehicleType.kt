/*
 * Lists the vehicle categories, each with a fixed integer code, and maps each category to an
 * analytics event name. Declaration order differs from code order: PCV has ordinal 0 but code 3,
 * and NONE uses -1. @Keep stops R8 or ProGuard from removing or renaming the enum.
 */
package uk.syroza.db.pojo

import androidx.annotation.Keep

/**
 * Describes a vehicle type
 */
@Keep
enum class VehicleType {
    PCV {
        override val code: Int
            get() = CODE_PCV
    },
    LGV {
        override val code: Int
            get() = CODE_LGV
    },
    CAR {
        override val code: Int
            get() = CODE_CAR
    },
    BIKE {
        override val code: Int
            get() = CODE_BIKE
    },
    ADI {
        override val code: Int
            get() = CODE_ADI
    },
    NONE {
        override val code: Int
            get() = CODE_NONE
    };

    abstract val code: Int

    /**
     * Returns corresponding firebase event name based on this value
     */
    fun toFirebaseEventName() = when (this) {
        // The when is an exhaustive expression, so a new entry without a branch will not compile;
        // NONE returns the same name as CAR.
        NONE -> "New_Car_Category"
        BIKE -> "New_Moto_Category"
        CAR -> "New_Car_Category"
        ADI -> "New_ADI_Category"
        PCV -> "New_PCV_Category"
        LGV -> "New_LGV_Category"
    }

    companion object {
        const val CODE_BIKE = 0
        const val CODE_CAR = 1
        const val CODE_ADI = 2
        const val CODE_PCV = 3
        const val CODE_LGV = 4
        const val CODE_NONE = -1
    }
}
