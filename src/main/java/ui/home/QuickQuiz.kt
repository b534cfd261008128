package ui.home

import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import app.practice.topics.ActionTopicsToTestHost
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import uk.syroza.R
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.SessionQuestionType
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.repo.QuestionRepo
import uk.syroza.ui.main.home.BaseHomeFragment

/**
 * The home tile's quick quiz (R.id.quiz): a practice session of up to [SIZE] questions of one of
 * the chosen vehicle's topics, picked at random, which the repository draws in random order as it
 * does for any session with a count. It can't be resumed: leaving it finishes it.
 */
object QuickQuiz {
    const val SIZE = 10

    @JvmStatic
    fun open(fragment: BaseHomeFragment) {
        val component = (fragment.requireActivity().application as uk.syroza.Application).generatedComponent() as AppComponent
        val repo = component.questionRepoProvider.get() as QuestionRepo
        val vehicle = fragment.selectedVehicleType.get()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val topic = repo.getDb().questionDao().getCategories(vehicle).map { it.topic }
                .filter { it != TopicEnum.VIDEO_QUESTIONS }.randomOrNull() ?: return@launch
            val session = TestSession(topic, vehicle, true, SessionQuestionType.ALL, SIZE, isResumable = false)
            val stored = session.copy(id = repo.insertSession(session))
            NavigationHelper.navigate(fragment, R.id.mainHomeFragment, R.id.quiz, ActionTopicsToTestHost(stored).arguments)
        }
    }
}
