/*
 * Carries a clip's file name and duration through a Parcel. writeToParcel writes the file name and
 * then the duration, and CREATOR reads them back in that order. CREATOR always builds a plain
 * VideoClip, even when the object that was written was a subclass.
 */
package uk.syroza.db.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Video clip with its file name and duration.
 */
open class VideoClip(
    open val duration: Long,
    open val fileName: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeLong(duration)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoClip> = object : Parcelable.Creator<VideoClip> {
            override fun createFromParcel(it: Parcel): VideoClip = VideoClip(fileName = it.readString()!!, duration = it.readLong())

            override fun newArray(size: Int): Array<VideoClip?> = arrayOfNulls(size)
        }
    }
}
