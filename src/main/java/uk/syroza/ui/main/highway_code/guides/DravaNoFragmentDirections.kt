/*
 * Builds the hub's action to a guide's details, putting the id and title into a Bundle under
 * guide_id and guide_title.
 */
package uk.syroza.ui.main.highway_code.guides

import android.os.Bundle
import androidx.navigation.NavDirections
import uk.syroza.R

/** Where the Highway Code hub leads from its guides list: one guide (GuideViewFragmentArgs). */
object DravaNoFragmentDirections {

    data class NavigateToGuideDetails(val guideId: Int, val guideTitle: String) : NavDirections {
        override val actionId: Int
            get() = R.id.navigateToGuideDetails

        /**
         * A getter, so each read builds a new Bundle from the two fields.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("guide_id", guideId)
                putString("guide_title", guideTitle)
            }
    }

    /**
     * Returns the data class as NavDirections, so equal id and title give equal directions.
     */
    @JvmStatic
    fun navigateToGuideDetails(guideId: Int, guideTitle: String): NavDirections =
        NavigateToGuideDetails(guideId, guideTitle)
}
