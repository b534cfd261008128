/*
 * Rebuilds an ImageSize from width, height and url, read in the order writeToParcel writes them;
 * Kotlin evaluates named arguments in the order they are written, which keeps the reads aligned.
 */
package uk.syroza.db.pojo

import android.os.Parcel
import android.os.Parcelable
import uk.syroza.db.pojo.Article.Image.ImageSize

class ImageSizeCreator : Parcelable.Creator<ImageSize> {
    override fun newArray(size: Int) = arrayOfNulls<ImageSize>(size)

    override fun createFromParcel(parcel: Parcel) = ImageSize(
        width = parcel.readInt(),
        height = parcel.readInt(),
        url = parcel.readString()!!
    )
}
