/*
 * Holds an article with its author names and a featured image, and lets the whole tree travel
 * through an Android Parcel. Article writes its scalar fields, then the author list, then the
 * image inline. Image writes its name, a size count and each ImageSize inline. A Parcel carries no
 * field names, so each CREATOR must read back in exactly that order. equals and hashCode compare
 * every field, so two separately built trees with the same content are equal.
 */
package uk.syroza.db.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * The authors parameter is an ArrayList, while the public authors property below exposes that same
 * list as a read-only List.
 */
class Article(
    val id: Int,
    val title: String,
    val excerpt: String,
    val content: String,
    authors: ArrayList<String>,
    val featuredImage: Image,
) : Parcelable {
    val authors: List<String> = authors

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format: id, title, excerpt, content, authors, then the image's
     * own fields with no class name or null marker, so the reader must call Image's creator
     * directly after the author list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(excerpt)
        dest.writeString(content)
        dest.writeStringList(authors)
        featuredImage.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Article) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (excerpt != other.excerpt) return false
        if (content != other.content) return false
        if (authors != other.authors) return false
        if (featuredImage != other.featuredImage) return false

        return true
    }

    /**
     * Fields are combined in the same order equals checks them, using 31 as the multiplier; for id
     * 2 the running value becomes 62 plus the title's hash before the next field is added.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + excerpt.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + authors.hashCode()
        result = 31 * result + featuredImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "Article(id=$id, title=$title, excerpt=$excerpt, content=$content, authors=$authors, featuredImage=$featuredImage)"
    }


    class Image(
        val name: String,
        val sizes: List<ImageSize>,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The count goes before the entries so the reader knows how many ImageSize records follow;
         * an empty list writes only the name and 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(sizes.size)
            sizes.forEach { it.writeToParcel(dest, flags) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (name != other.name) return false
            if (sizes != other.sizes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + sizes.hashCode()
            return result
        }

        override fun toString(): String {
            return "Image(name=$name, sizes=$sizes)"
        }

        class ImageSize(
            val width: Int,
            val height: Int,
            val url: String,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(width)
                dest.writeInt(height)
                dest.writeString(url)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ImageSize) return false

                if (width != other.width) return false
                if (height != other.height) return false
                if (url != other.url) return false

                return true
            }

            override fun hashCode(): Int {
                var result = width
                result = 31 * result + height
                result = 31 * result + url.hashCode()
                return result
            }

            override fun toString(): String {
                return "ImageSize(width=$width, height=$height, url=$url)"
            }


            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ImageSize> = ImageSizeCreator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = ImageCreator()
        }

        /**
         * Returns the first size at least [width] wide, or the widest one if none is.
         */
        fun findSize(width: Int): ImageSize? {
            val sizes = sizes
            // Takes the first entry in list order that is wide enough, not the narrowest one; for
            // widths 300, 800 and 1200, a request of 500 gives 800 and 1500 gives 1200, while an
            // empty list gives null.
            return sizes.firstOrNull { it.width >= width } ?: sizes.maxByOrNull { it.width }
        }

        /** The URL of the size [findSize] picks for [width], or null when there are no sizes. */
        fun sourceForWidth(width: Int): String? = findSize(width)?.url
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = ArticleCreator()
    }
}
