/*
 * Stores a source and kind for j_2 iteration: 0 and 1 come from the key and value views of an f_2,
 * 2 from a g_2.
 */
package scatter;

import scatter.f_2;
import scatter.g_2;
import scatter.j_2;

public final class MapViewIterator extends j_2 {
    public final int kind;
    public final Object source;

    public MapViewIterator(g_2 set) {
        super(set.i);
        this.kind = 2;
        this.source = set;
    }

    public MapViewIterator(f_2 map, int i) {
        super(map.i);
        this.kind = i;
        this.source = map;
    }
}
