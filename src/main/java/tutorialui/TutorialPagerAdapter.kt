package tutorialui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import uk.syroza.ui.tutorial.steps.TutorialHomeFragment
import uk.syroza.ui.tutorial.steps.TutorialPracticeTopicsFragment
import uk.syroza.ui.tutorial.steps.TutorialTestHostFragment
import uk.syroza.ui.tutorial.steps.TutorialTestResultsFragment

/**
 * The four pages of the voice tutorial: the home screen, the practice topics, a practice question
 * and its results.
 */
class TutorialPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TutorialHomeFragment()
        1 -> TutorialPracticeTopicsFragment()
        2 -> TutorialTestHostFragment()
        else -> TutorialTestResultsFragment()
    }
}
