package uk.syroza.ui.main.checklist.common

import android.os.Parcel
import android.os.Parcelable

data class ChecklistContentItem(
    val title: String?,
    val drawableRes: Int?,
    val text: String
) : Parcelable {

    /**
     * Builds an item with no drawable. It is written to the parcel with the 0 flag.
     */
    constructor(title: String?, text: String) : this(title, null, text)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A leading flag tells whether the optional drawable follows
        if (drawableRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(drawableRes)
        }
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<ChecklistContentItem> {
        override fun createFromParcel(parcel: Parcel): ChecklistContentItem {
            val title = parcel.readString()
            // Reads must follow writeToParcel's order exactly: title, flag, optional drawable,
            // text.
            val hasResId = parcel.readInt() != 0
            val optionalResId = if (hasResId) parcel.readInt() else null
            // text is non-null, so a null read from the parcel becomes an empty string.
            val description = parcel.readString() ?: ""

            return ChecklistContentItem(
                title = title,
                drawableRes = optionalResId,
                text = description
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ChecklistContentItem?>(size)
    }
}
