/*
 * Keeps Object entries in b and longs in c, one per slot, with packed state bytes in a; the
 * constructor rejects negative sizes and otherwise sizes everything through allocateTable.
 */
package scatter;

import scatter.O_2;
import scatter.S_2;
import scatter.t_2;

public final class ObjectLongScatterMap extends O_2 {
    public ObjectLongScatterMap(int i) {
        this.a = S_2.a;
        this.b = w.a_2.c;
        this.c = t_2.a;
        if (i >= 0) {
            allocateTable(S_2.f(i));
        } else {
            // A negative size never finishes construction: F0 gets the message and the throw
            // follows.
            F2.D_2.F0("Capacity must be a positive value.");
            throw null;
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
        long[] metadata = i2 == 0 ? S_2.a : new long[((i2 + 15) & -8) >> 3];
        if (i2 != 0) {
            kotlin.collections.x_2.j(metadata);
        }
        this.a = metadata;
        int i3 = this.d >> 3;
        long j = metadata[i3];
        long j2 = 255L << ((this.d & 7) << 3);
        metadata[i3] = j2 | (j & (~j2));
        S_2.c(i2);
        this.b = new Object[i2];
        this.c = new long[i2];
    }
}
