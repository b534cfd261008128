package exam

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment

/**
 * Injecting base of the exam option screen; navigate runs a graph action or opens a destination.
 */
abstract class ExamFragment(@LayoutRes layout: Int = 0, mode: Int = 0) : BaseFragment(layout, mode) {

    fun navigate(@IdRes id: Int) {
        findNavController().navigate(id)
    }
}
