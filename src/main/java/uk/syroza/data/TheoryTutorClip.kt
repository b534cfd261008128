package uk.syroza.data

import uk.syroza.db.pojo.VideoClip

/**
 * A theory tutor video lesson: its id, title and topic, whether it was watched, and its video file
 * (downloaded like the other clips).
 */
data class TheoryTutorClip(
    val clipId: Int,
    val title: String,
    val topicType: TheoryTutorTopicType,
    val viewed: Boolean,
    override val fileName: String,
    override val duration: Long,
) : VideoClip(duration, fileName)
