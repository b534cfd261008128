/*
 * Holds one hazard clip's id, clip and file names, score start and step, two categories and byte
 * size. It compares, hashes and prints by all eight fields, as a data class would. writeToParcel
 * and CREATOR write and read the same fields in one fixed order, so they must be changed together
 * or each later field is read from the wrong position.
 */
package uk.syroza.db.entities

import android.os.Parcel
import android.os.Parcelable
import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.db.pojo.VideoClip

class HazardVideo(
    val id: Long,
    val clipName: String,
    override val fileName: String,
    val scoreStart: Int,
    val scoreStep: Float,

    val category: HazardMainCategory,
    val dvsaCategory: HazardDvsaCategory?,

    val size: Long
) : VideoClip(size, fileName) {

    /**
     * Returns the byte size, so VideosManager.isFullyDownloaded treats the clip as complete only
     * when the saved file's length equals this value.
     */
    override val duration: Long
        get() = size

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        } else if (other !is HazardVideo) {
            return false
        } else {
            if(id != other.id) {
                return false
            }
            if(clipName != other.clipName) {
                return false
            }
            if(fileName != other.fileName) {
                return false
            }
            if(scoreStart != other.scoreStart) {
                return false
            }
            // Float.compare, rather than !=, makes NaN equal to NaN and keeps 0.0 and -0.0 apart,
            // which matches the java.lang.Float.hashCode used below.
            if(java.lang.Float.compare(scoreStep, other.scoreStep) != 0) {
                return false
            }
            if(category != other.category) {
                return false
            }
            if(dvsaCategory != other.dvsaCategory) {
                return false
            }
            if(size != other.size) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the high 32 bits into the low ones before truncating to Int: id 1 gives 1, and id
        // 2^32 also gives 1, since 2^32 xor 1 truncates to 1.
        val id = this.id.xor(this.id.ushr(32)).toInt()
        var result = id
        result = result * 31 + clipName.hashCode()
        result = result * 31 + fileName.hashCode()
        result = result * 31 + scoreStart
        result = result * 31 + java.lang.Float.hashCode(scoreStep)
        result = result * 31 + category.hashCode()
        // For a null dvsaCategory, Kotlin's hashCode on a nullable value yields 0, so no null
        // check is needed here.
        result = result * 31 + dvsaCategory.hashCode()
        val size = this.size
        return result * 31 + (size.xor(size.ushr(32)).toInt())
    }

    override fun toString(): String {
        return "HazardVideo(id=" + id + ", clipName=" + clipName + ", fileName=" + fileName + ", scoreStart=" + scoreStart + ", scoreStep=" + scoreStep + ", category=" + category + ", dvsaCategory=" + dvsaCategory + ", size=" + size + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(clipName)
        dest.writeString(fileName)
        dest.writeInt(scoreStart)
        dest.writeFloat(scoreStep)
        dest.writeString(category.name)
        // A 0 or 1 flag comes before the optional name so the reader knows whether a string
        // follows; null writes only the flag.
        if(dvsaCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(dvsaCategory.name)
        }
        dest.writeLong(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HazardVideo> = object : Parcelable.Creator<HazardVideo> {
            override fun createFromParcel(parcel: Parcel): HazardVideo {
                // Reads in writeToParcel's order. An unknown category name makes valueOf throw
                // IllegalArgumentException, and a null string fails at the !! assertion.
                return HazardVideo(
                    id = parcel.readLong(),
                    clipName = parcel.readString()!!,
                    fileName = parcel.readString()!!,
                    scoreStart = parcel.readInt(),
                    scoreStep = parcel.readFloat(),
                    category = HazardMainCategory.valueOf(parcel.readString()!!),
                    dvsaCategory = if(parcel.readInt() == 0)
                        null
                    else
                        HazardDvsaCategory.valueOf(parcel.readString()!!),
                    size = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<HazardVideo?> = arrayOfNulls(size)
        }
    }
}
