/*
 * Squeezes tombstone-marked values out of a W_2 in place, keeping the order of the rest.
 */
package scatter;

import scatter.W_2;

public abstract class ScatterCompaction {
    public static final Object tombstone = new Object();

    public static final void compact(W_2 array) {
        int i = array.v_3;
        int[] keys = array.e;
        Object[] values = array.i;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = values[i3];
            // Live entries slide left with their keys, e.g. values [x, tombstone, y] become [x, y,
            // null] and v_3 drops from 3 to 2.
            if (obj != tombstone) {
                if (i3 != i2) {
                    keys[i2] = keys[i3];
                    values[i2] = obj;
                    values[i3] = null;
                }
                i2++;
            }
        }
        array.d = false;
        array.v_3 = i2;
    }
}
