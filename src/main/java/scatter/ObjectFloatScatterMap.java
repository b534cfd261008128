/*
 * Keeps Object entries in b and floats in c, one per slot, with one state byte per slot packed
 * into the long array a. The constructor sizes the table through allocateTable with S_2.f(6); that
 * method and clear both rewrite the 0xFF byte after the last slot and recompute growthLeft as
 * S_2.c(d) minus e.
 */
package scatter;

import scatter.K_2;
import scatter.S_2;
import scatter.i_2;

public final class ObjectFloatScatterMap extends K_2 {
    public int growthLeft;

    public ObjectFloatScatterMap() {
        this.a = S_2.a;
        this.b = w.a_2.c;
        this.c = i_2.a;
        allocateTable(S_2.f(6));
    }

    public final int findSlot(int i) {
        int i2 = this.d;
        int i3 = i & i2;
        int i4 = 0;
        while (true) {
            long[] metadata = this.a;
            int i5 = i3 >> 3;
            int i6 = (i3 & 7) << 3;
            long j = metadata[i5];
            // The mask drops the next word when the shift is zero
            long j2 = (j >>> i6) | ((metadata[i5 + 1] << (64 - i6)) & ((-((long) i6)) >> 63));
            long j3 = ((~j2) << 7) & j2 & 0x8080808080808080L;
            if (j3 != 0) {
                return (i3 + (Long.numberOfTrailingZeros(j3) >> 3)) & this.d;
            }
            i4 += 8;
            i3 = (i3 + i4) & this.d;
        }
    }

    public final void allocateTable(int i) {
        int i2;
        if (i > 0) {
            i2 = Math.max(7, S_2.e(i));
        } else {
            i2 = 0;
        }
        this.d = i2;
        // Words for d slots plus eight extra bytes, rounded up to whole words, e.g. d = 7 gives
        // (22 & -8) >> 3 = 2 longs.
        long[] metadata = i2 == 0 ? S_2.a : new long[((i2 + 15) & -8) >> 3];
        if (i2 != 0) {
            kotlin.collections.x_2.j(metadata);
        }
        this.a = metadata;
        int i3 = this.d >> 3;
        long j = metadata[i3];
        long j2 = 255L << ((this.d & 7) << 3);
        // Sets the byte just past the last slot to 0xFF, e.g. d = 7 fills the top byte of word 0;
        // findSlot never selects such a byte.
        metadata[i3] = j2 | (j & (~j2));
        this.growthLeft = S_2.c(i2) - this.e;
        this.b = new Object[i2];
        this.c = new float[i2];
    }

    public final void clear() {
        this.e = 0;
        // The shared array that allocateTable uses for capacity 0 is left untouched.
        if (this.a != S_2.a) {
            kotlin.collections.x_2.j(this.a);
            long[] metadata = this.a;
            int i = this.d >> 3;
            long j = metadata[i];
            long j2 = 255L << ((this.d & 7) << 3);
            metadata[i] = j2 | (j & (~j2));
        }
        kotlin.collections.x_2.i(0, this.d, null, this.b);
        this.growthLeft = S_2.c(this.d) - this.e;
    }
}
