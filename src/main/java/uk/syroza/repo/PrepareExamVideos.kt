/*
 * Reuses a stored exam clip set or draws, stores and returns a new random one.
 */
package uk.syroza.repo

import data.model.HazardExamVideoEntity
import uk.syroza.db.entities.HazardVideo
import uk.syroza.db.pojo.HazardMainCategory

suspend fun HazardRepo.prepareExamVideos(size: Int): List<HazardVideo> {
    val dao = database.hazardDao()
    val existedVideos = dao.getExamVideos()
    // The set persists until finalizeExamAndReturnResults clears it.
    if (existedVideos.isNotEmpty()) return existedVideos
    val videos = dao.getHazardVideosByMainCategory(HazardMainCategory.DVSA_LICENSED)
        .shuffled()
        .take(size)
    dao.clearExamVideos()
    val examVideos = videos.mapIndexed { index, hazardVideo ->
        HazardExamVideoEntity(hazardVideo.id, index)
    }
    dao.insertExamVideos(examVideos)
    return videos
}
