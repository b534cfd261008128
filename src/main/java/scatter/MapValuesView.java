/*
 * Exposes an f_2 as a Collection of the results of map.k for indexes 0 to map.i - 1. Lookups and
 * single removals go through map.a, whose negative result this code treats as not found, and bulk
 * removals walk the indexes and call map.i on each one dropped.
 */
package scatter;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

import scatter.f_2;

public final class MapValuesView implements Collection {
    public final f_2 map;

    public MapValuesView(f_2 map) {
        this.map = map;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        if (this.map.a(obj) >= 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        // Stops at the first element not contained; an empty collection gives true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new MapViewIterator(this.map, 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        f_2 map = this.map;
        int a = map.a(obj);
        if (a >= 0) {
            map.i(a);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        int i;
        f_2 map = this.map;
        int i2 = map.i;
        boolean z = false;
        for (int i3 = 0; i3 < i2; i3 = i) {
            // After map.i(i3) the loop steps i3 back and lowers its bound, e.g. with i2 = 3 and a
            // removal at index 0 the next pass tests index 0 again against a bound of 2.
            if (collection.contains(map.k(i3))) {
                map.i(i3);
                i3--;
                i2--;
                z = true;
            }
            i = i3 + 1;
        }
        return z;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        int i;
        f_2 map = this.map;
        int i2 = map.i;
        boolean z = false;
        for (int i3 = 0; i3 < i2; i3 = i) {
            // Mirrors removeAll, dropping each value the collection lacks, with the same step-back
            // after each removal.
            if (!collection.contains(map.k(i3))) {
                map.i(i3);
                i3--;
                i2--;
                z = true;
            }
            i = i3 + 1;
        }
        return z;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.i;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        f_2 map = this.map;
        Object[] array = new Object[map.i];
        for (int i = 0; i < map.i; i++) {
            array[i] = map.k(i);
        }
        return array;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        f_2 map = this.map;
        if (array.length < map.i) {
            // Same toArray contract as the key view: a short array is replaced by a new one of
            // length map.i, and a longer one gets null right after the last value.
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), map.i);
        }
        for (int i = 0; i < map.i; i++) {
            array[i] = map.k(i);
        }
        if (array.length > map.i) {
            array[map.i] = null;
        }
        return array;
    }
}
