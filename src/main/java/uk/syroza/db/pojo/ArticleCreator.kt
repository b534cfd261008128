package uk.syroza.db.pojo

import android.os.Parcel
import android.os.Parcelable

class ArticleCreator : Parcelable.Creator<Article> {
    override fun newArray(size: Int) = arrayOfNulls<Article>(size)

    /**
     * Reads the fields in Article.writeToParcel order: id, title, excerpt, content, authors, then
     * the image written inline.
     */
    override fun createFromParcel(parcel: Parcel) = Article(
        id = parcel.readInt(),
        title = parcel.readString()!!,
        excerpt = parcel.readString()!!,
        content = parcel.readString()!!,
        authors = parcel.createStringArrayList()!!,
        featuredImage = Article.Image.CREATOR.createFromParcel(parcel)
    )
}
