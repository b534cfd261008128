/*
 * Builds topic items from the DAO's categories for the vehicle type, keeping each row's topic,
 * passed, total and score, then reorders them and publishes the list.
 */
package uk.syroza.ui.theory.practice.topics

import app.practice.topics.SmartStudyViewModel
import androidx.lifecycle.MutableLiveData
import app.topics.model.TopicItem
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

internal suspend fun SmartStudyViewModel.loadTopics(
    vehicleType: VehicleType,
    topicItems: MutableLiveData<MutableList<TopicItem>>,
) {
    val items = repository.getDb().questionDao().getCategories(vehicleType).map {
        TopicItem(it.topic, it.passed, it.total, it.score)
    }.toMutableList()
    // Video questions are always listed first.
    val ofTopic = items.find { e: TopicItem -> e.topicEnum === TopicEnum.VIDEO_QUESTIONS }
    // With no video-questions entry, the DAO order is kept, and find moves only the first match.
    if (ofTopic != null) {
        items.remove(ofTopic)
        items.add(0, ofTopic)
    }
    topicItems.value = items
}
