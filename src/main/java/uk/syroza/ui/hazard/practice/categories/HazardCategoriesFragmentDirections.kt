package uk.syroza.ui.hazard.practice.categories

import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uk.syroza.R

class HazardCategoriesFragmentDirections private constructor() {
    companion object {
        /**
         * The screen of the category with this title: the introduction, the DVSA licensed
         * categories, the bonus clips or the exclusive clips.
         */
        fun toHazardPracticeDirection(@StringRes title: Int): NavDirections = ActionOnlyNavDirections(
            when (title) {
                R.string.introduction -> R.id.action_hazardCategoriesFragment_to_hazardIntroductionFragment
                R.string.dvsa_licensed_clips -> R.id.action_hazardCategoriesFragment_to_dvsaLicensedCategoriesListFragment
                R.string.bonus_clips -> R.id.action_global_to_bonusClips
                else -> R.id.action_hazardCategoriesFragment_to_exclusiveClipsFragment
            }
        )
    }
}
