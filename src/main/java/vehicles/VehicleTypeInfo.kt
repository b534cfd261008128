package vehicles

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Title and the two icons (selected, not selected) of one vehicle type row.
 */
data class VehicleTypeInfo(
    @StringRes val title: Int,
    @DrawableRes val selectedIcon: Int,
    @DrawableRes val unselectedIcon: Int
)
