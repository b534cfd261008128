/*
 * Rebuilds an Image from a Parcel by reading its name, then a count, then that many ImageSize
 * records through ImageSize.CREATOR, in the order Image.writeToParcel writes them.
 */
package uk.syroza.db.pojo

import android.os.Parcel
import android.os.Parcelable
import uk.syroza.db.pojo.Article.Image

class ImageCreator : Parcelable.Creator<Image> {
    override fun newArray(size: Int) = arrayOfNulls<Image>(size)

    override fun createFromParcel(parcel: Parcel): Image {
        val name = parcel.readString()!!
        val size = parcel.readInt()
        val imageSizes = ArrayList<Image.ImageSize>(size)
        (0 until size).forEach {
            imageSizes += Image.ImageSize.CREATOR.createFromParcel(parcel)
        }
        return Image(name, imageSizes)
    }
}
