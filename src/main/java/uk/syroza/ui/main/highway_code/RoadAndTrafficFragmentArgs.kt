/*
 * Carries no arguments: toBundle gives an empty Bundle and nothing is read back.
 */
package uk.syroza.ui.main.highway_code

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of action_dravaNoFragment_to_roadAndTrafficFragment (the guides list): none.
 */
class RoadAndTrafficFragmentArgs : NavArgs {

    fun toBundle(): Bundle = Bundle()

    class Builder {
        fun build(): RoadAndTrafficFragmentArgs = RoadAndTrafficFragmentArgs()
    }

    companion object {
        /**
         * Any bundle, even one with keys, yields a fresh empty instance.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoadAndTrafficFragmentArgs = RoadAndTrafficFragmentArgs()
    }
}
