package uk.syroza.ui.hazard.practice.categories

import androidx.annotation.StringRes
import uk.syroza.R

/**
 * The four tiles of the hazard practice screen, in screen order. Each opens one main category of
 * clips; titleA is that category's title (HazardRepo.mainCategoryTitles).
 */
enum class Category(@StringRes val titleA: Int) {
    CHANGING_SPEED_LIMITS(R.string.introduction),
    LEFT_TURNS(R.string.dvsa_licensed_clips),
    OVERTAKING_PARKING_SLOWING(R.string.bonus_clips),
    OTHERS(R.string.extra_clips),
}
