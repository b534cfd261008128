package exam

import androidx.annotation.LayoutRes
import app.base.BaseFragment

/**
 * Merged injecting base of the practice option, smart study and tutorial screens. mode is the
 * merge id and is only passed on.
 */
abstract class BaseExamFragment(@LayoutRes layout: Int = 0, mode: Int = 0) : BaseFragment(layout, mode)
