/*
 * Exposes an f_2 as a Set backed by it, whose elements are the results of map.g for indexes 0 to
 * map.i - 1. Adding is refused, while clear, contains, removal and bulk queries go straight to the
 * map, and the Set contracts for equals, hashCode and toArray are rebuilt here by index.
 */
package scatter;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import scatter.f_2;

public final class MapKeySetView implements Set {
    public final f_2 map;

    public MapKeySetView(f_2 map) {
        this.map = map;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        // Both add methods throw UnsupportedOperationException, so this view can never add to the
        // map.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        return this.map.l(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        Set set;
        // Follows the Set contract: equal when the other set has the same size and this view
        // contains all of it; a ClassCastException or NullPointerException from that check means
        // false.
        if (this != obj) {
            if (obj instanceof Set) {
                try {
                    int size = size();
                    set = (Set) obj;
                    if (size == set.size() && containsAll(set)) {
                        return true;
                    }
                    return false;
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        int elementHash;
        f_2 map = this.map;
        int i = 0;
        // Sums element hash codes with null counting as 0, as Set.hashCode requires, so it agrees
        // with another Set holding the same elements.
        for (int i2 = map.i - 1; i2 >= 0; i2--) {
            Object key = map.g(i2);
            if (key == null) {
                elementHash = 0;
            } else {
                elementHash = key.hashCode();
            }
            i += elementHash;
        }
        return i;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        return new MapViewIterator(this.map, 0);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        f_2 map = this.map;
        // A negative result from map.d is treated as absent and nothing is removed.
        int d = map.d(obj);
        if (d >= 0) {
            map.i(d);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        return this.map.m(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        return this.map.n(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.map.i;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        f_2 map = this.map;
        Object[] array = new Object[map.i];
        for (int i = 0; i < map.i; i++) {
            array[i] = map.g(i);
        }
        return array;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] array) {
        f_2 map = this.map;
        // Follows the Collection.toArray contract: a too-small array is replaced by a new one of
        // the same component type and length map.i.
        if (array.length < map.i) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), map.i);
        }
        for (int i = 0; i < map.i; i++) {
            array[i] = map.g(i);
        }
        // A longer caller array gets null right after the last element, e.g. 5 keys in an 8-slot
        // array null index 5.
        if (array.length > map.i) {
            array[map.i] = null;
        }
        return array;
    }
}
