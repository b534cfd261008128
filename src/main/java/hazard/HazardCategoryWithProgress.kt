/*
 * Immutable value that pairs a DVSA hazard category with Int title, image and progress values; two
 * instances are equal only when all four fields match.
 */
package hazard

import uk.syroza.db.pojo.HazardDvsaCategory

class HazardCategoryWithProgress(val cat: HazardDvsaCategory, val title: Int, val image: Int, val progress: Int) {

    /** The DVSA category, under the name the shared row callbacks use. */
    val category: HazardDvsaCategory get() = cat

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HazardCategoryWithProgress) return false
        if (this.cat != other.cat) return false
        if (this.title != other.title) return false
        if (this.image != other.image) return false
        if (this.progress != other.progress) return false
        return true
    }
    /**
     * Folds the four fields in declaration order with a multiplier of 31. If cat hashes to 1 and
     * title, image and progress are all 0, the result is 1*31*31*31 = 29791.
     */
    override fun hashCode(): Int {
        var result = this.cat.hashCode()
        result = result * 31 + this.title.hashCode()
        result = result * 31 + this.image.hashCode()
        result = result * 31 + this.progress.hashCode()
        return result
    }
    override fun toString(): String {
        return "HazardCategoryWithProgress(cat=${this.cat}, title=${this.title}, image=${this.image}, progress=${this.progress})"
    }
}
