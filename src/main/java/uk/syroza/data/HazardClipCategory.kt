/*
 * Pairs a main hazard category with an optional DVSA category so the pair can travel in a Parcel.
 * Each enum is written by its name, with an int flag that marks whether the DVSA category is
 * present. createFromParcel must read in the same order that writeToParcel writes: main name,
 * flag, then the DVSA name only when the flag is nonzero.
 */
package uk.syroza.data

import android.os.Parcel
import android.os.Parcelable

import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.db.pojo.HazardMainCategory

data class HazardClipCategory(val mainCat: HazardMainCategory, val dvsaCat: HazardDvsaCategory?) : Parcelable {

    /** The main category, under the name the repository and the screens use. */
    val mainCategory: HazardMainCategory get() = mainCat

    /** The DVSA category (null outside DVSA_LICENSED), under the name the callers use. */
    val dvsaCategory: HazardDvsaCategory? get() = dvsaCat

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HazardClipCategory> = object : Parcelable.Creator<HazardClipCategory> {
            // A 0 flag gives null and reads no second string; valueOf throws if a stored name
            // matches no constant.
            override fun createFromParcel(parcel: Parcel): HazardClipCategory =
                HazardClipCategory(
                    HazardMainCategory.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else HazardDvsaCategory.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<HazardClipCategory?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainCat.name)
        // apply returns the non-null receiver, so the elvis writes the lone 0 only when dvsaCat is
        // null.
        dvsaCat?.apply {
            dest.writeInt(1)
            dest.writeString(name)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
