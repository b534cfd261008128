/*
 * Describes a question's video by id, file name, byte size and title, with equality, hashing and a
 * text form over those four fields, as a data class would give.
 */
package uk.syroza.db.entities

import uk.syroza.db.pojo.VideoClip

class QuestionVideo(
        val id: Long,
        override val fileName: String,
        val size: Long,
        val videoTitle: String
) : VideoClip(size, fileName) {

    /**
     * The byte size is the value VideosManager.isFullyDownloaded compares the saved file's length
     * against, so uriFor plays the local file only when the two lengths match.
     */
    override val duration: Long
        get() = size

    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        } else if (other !is QuestionVideo) {
            return false
        } else {
            if(id != other.id) {
                return false
            }
            if(fileName != other.fileName) {
                return false
            }
            if(size != other.size) {
                return false
            }
            if(videoTitle != other.videoTitle) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val id = this.id.xor(this.id.ushr(32)).toInt()
        var result = id
        result = result * 31 + fileName.hashCode()
        val size = this.size
        result = result * 31 + (size.xor(size.ushr(32)).toInt())
        return result * 31 + videoTitle.hashCode()
    }

    override fun toString(): String {
        return "QuestionVideo(id=" + id + ", fileName=" + fileName + ", size=" + size + ", videoTitle=" + videoTitle + ")"
    }
}
