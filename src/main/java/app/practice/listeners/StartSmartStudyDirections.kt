package app.practice.listeners

import androidx.navigation.NavDirections
import uk.syroza.db.pojo.TopicEnum

class StartSmartStudyDirections private constructor() {
    companion object {
        fun actionStartSmartStudyToTestOptions(topic: TopicEnum): NavDirections =
            ActionStartSmartStudyToTestOptions(topic)
    }
}
