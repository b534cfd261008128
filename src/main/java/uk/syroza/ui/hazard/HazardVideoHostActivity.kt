package uk.syroza.ui.hazard

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import uk.syroza.R
import uk.syroza.db.entities.HazardVideo

/**
 * Hosts the hazard video screens: a practice clip (PRACTICE), the hazard exam with its results
 * (EXAM) or the replay of an exam clip (EXAM_RESULT). The mode comes in the extra EXTRA_MODE, the
 * clip of PRACTICE and EXAM_RESULT in EXTRA_HAZARD_VIDEO.
 */
class HazardVideoHostActivity : BaseActivity(1) {

    enum class Mode { PRACTICE, EXAM, EXAM_RESULT }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hazard_video_host)
        // Set on every creation: after a recreation the nav host restores its back stack on it.
        val navController = (supportFragmentManager.findFragmentById(R.id.hazardVideoNavHost) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.hazard_video_graph)
        graph.setStartDestination(
            when (intent.getSerializableExtra(EXTRA_MODE) as Mode) {
                Mode.PRACTICE -> R.id.practiceHazardVideoViewFragment
                Mode.EXAM -> R.id.examHazardHostFragment
                Mode.EXAM_RESULT -> R.id.hazardExamResultVideoViewFragment
            }
        )
        val video = intent.getParcelableExtra<HazardVideo>(EXTRA_HAZARD_VIDEO)
        navController.setGraph(graph, video?.let { Bundle().apply { putParcelable("hazardVideo", it) } })
    }

    companion object {
        const val EXTRA_MODE = "HazardVideoHostActivity.EXTRA_MODE"
        const val EXTRA_HAZARD_VIDEO = "HazardVideoHostActivity.EXTRA_HAZARD_VIDEO"
    }
}
