/*
 * Keeps a long per slot in array b, with one state byte per slot packed into the long array a. The
 * constructor sizes both through allocateTable, and findSlot probes a in eight-byte groups.
 */
package scatter;

import scatter.S_2;
import scatter.s_2;
import scatter.t_2;

public final class LongScatterSet extends s_2 {
    public int growthLeft;

    public LongScatterSet(int i) {
        this.a = S_2.a;
        this.b = t_2.a;
        // A negative size never finishes construction: F0 receives the message and the throw
        // follows.
        if (i >= 0) {
            allocateTable(S_2.f(i));
        } else {
            F2.D_2.F0("Capacity must be a positive value.");
            throw null;
        }
    }

    public final int findSlot(int i) {
        int i2 = this.c;
        int i3 = i & i2;
        int i4 = 0;
        while (true) {
            long[] metadata = this.a;
            int i5 = i3 >> 3;
            // i6 is the bit offset of slot i3 inside its word; at offset 0 the next line shifts by
            // 64, which Java reduces to 0.
            int i6 = (i3 & 7) << 3;
            long j = metadata[i5];
            // The mask drops the next word when the shift is zero
            long j2 = (j >>> i6) | ((metadata[i5 + 1] << (64 - i6)) & ((-((long) i6)) >> 63));
            // Keeps bit 7 of each byte that has bit 7 set and bit 0 clear, so 0x80 qualifies but
            // 0xFF never does.
            long j3 = ((~j2) << 7) & j2 & 0x8080808080808080L;
            if (j3 != 0) {
                return (i3 + (Long.numberOfTrailingZeros(j3) >> 3)) & this.c;
            }
            i4 += 8;
            i3 = (i3 + i4) & this.c;
        }
    }

    public final void allocateTable(int i) {
        int i2;
        if (i > 0) {
            i2 = Math.max(7, S_2.e(i));
        } else {
            i2 = 0;
        }
        this.c = i2;
        long[] metadata = i2 == 0 ? S_2.a : new long[((i2 + 15) & -8) >> 3];
        if (i2 != 0) {
            kotlin.collections.x_2.j(metadata);
        }
        this.a = metadata;
        int i3 = this.c >> 3;
        long j = metadata[i3];
        long j2 = 255L << ((this.c & 7) << 3);
        metadata[i3] = j2 | (j & (~j2));
        this.growthLeft = S_2.c(i2) - this.d;
        this.b = new long[i2];
    }
}
