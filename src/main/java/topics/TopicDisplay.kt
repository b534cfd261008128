package topics

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Title and image resources of a topic; ALL_FLAGGED and SMART_STUDY have no image.
 */
data class TopicDisplay(
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int = 0
)
