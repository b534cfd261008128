/*
 * Immutable value pairing a share target id with its icon resource, with equality, hashing and
 * text built from both fields.
 */
package app.share;

public final class ShareOption {
    public final int id;
    public final int icon;

    public ShareOption(int i, int i2) {
        this.id = i;
        this.icon = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareOption)) {
            return false;
        }
        ShareOption shareOption = (ShareOption) other;
        return this.id == shareOption.id && this.icon == shareOption.icon;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal options hash alike; for example, id 2 with
        // icon 10 gives 72.
        return (this.id * 31) + this.icon;
    }

    @Override
    public final String toString() {
        return "ShareOption(id=" + this.id + ", icon=" + this.icon + ")";
    }
}
