/*
 * Presents a map as a Set of Map.Entry objects, choosing its behaviour from kind: 0 wraps an f_2,
 * 1 a d0_2 and 2 a z9.y_2. Kinds 1 and 2 route add, clear, contains and remove to the wrapped map,
 * with add and remove calling contains first so they report whether anything changed. Kind 0
 * defines only iterator and size, so its other calls fall back to AbstractSet behaviour built on
 * that iterator.
 */
package scatter;

import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.e0_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import scatter.d_2;
import scatter.f_2;

public final class MapEntrySetView extends AbstractSet {
    /**
     * Selects the cast and calls used below; iterator and size treat every value other than 0 and
     * 1 like 2.
     */
    public int kind;
    public final Map map;

    public MapEntrySetView(int i, Map map) {
        super();
        this.kind = i;
        this.map = map;
    }

    public MapEntrySetView(z9.y_2 map) {
        this(2, map);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        boolean z;
        switch (this.kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                // Adds only when this key and value pair is absent, so re-adding the same entry
                // returns false; a key present with a different value counts as absent and goes to
                // f.
                if (!contains(entry)) {
                    ((d0_2) this.map).f((Comparable) entry.getKey(), entry.getValue());
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                if (!contains(entry)) {
                    ((z9.y_2) this.map).j((Comparable) entry.getKey(), entry.getValue());
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            default:
                // Kind 0 and unknown kinds use AbstractCollection.add, which throws
                // UnsupportedOperationException.
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.kind) {
            case 1:
                ((d0_2) this.map).a();
                return;
            case 2:
                ((z9.y_2) this.map).c();
                return;
            default:
                // AbstractCollection.clear removes element by element through the iterator.
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        boolean z;
        boolean z2;
        switch (this.kind) {
            case 1: {
                // The argument must be a Map.Entry; anything else raises ClassCastException rather
                // than returning false.
                Map.Entry entry1 = (Map.Entry) obj;
                Object key = entry1.getKey();
                d0_2 billingMap = (d0_2) this.map;
                Object obj2 = billingMap.b(key);
                Object value = entry1.getValue();
                // The stored value matches when it is the same reference or equals the entry's
                // value; a null stored value matches only a null entry value.
                if (obj2 != value) {
                    z = false;
                    if (obj2 != null) {
                        if (obj2.equals(value)) {
                            z = true;
                        }
                    }
                    return z;
                }
                z = true;
                return z;
            }
            case 2: {
                Map.Entry entry2 = (Map.Entry) obj;
                z9.y_2 entryMap = (z9.y_2) this.map;
                Object obj3 = entryMap.g(entry2.getKey());
                Object value2 = entry2.getValue();
                if (obj3 != value2 && (obj3 == null || !obj3.equals(value2))) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                return z2;
            }
            default:
                // Kind 0 falls back to AbstractCollection.contains, a linear scan over the
                // iterator using equals.
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new d_2((f_2) this.map);
            case 1:
                return new e0_2((d0_2) this.map);
            default:
                return new e0_2((z9.y_2) this.map, 0);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        boolean z;
        int i = this.kind;
        Map map = this.map;
        switch (i) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                // Removal needs both key and value to match, e.g. removing (k, 2) when k maps to 3
                // leaves the map alone and returns false.
                if (contains(entry)) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    ((d0_2) map).c(entry.getKey());
                }
                return z;
            }
            case 2: {
                Map.Entry entry2 = (Map.Entry) obj;
                if (contains(entry2)) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    ((z9.y_2) map).k(entry2.getKey());
                }
                return z;
            }
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                // Reports field i of the f_2 directly.
                return ((f_2) this.map).i;
            case 1:
                return ((d0_2) this.map).d();
            default:
                return ((z9.y_2) this.map).m();
        }
    }
}
