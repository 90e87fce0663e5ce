/*
 * Presents a ComparableMap's mappings as a set of Map.Entry objects, so every set change writes
 * through to the map. Iteration goes to an EntryIterator over the same map, and size and clear are
 * forwarded directly. Both add and remove call contains first, so they report a change only when
 * the map's current value for the key decides it.
 */
package app.measurement;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
    public final ComparableMap map;

    public final Iterator<Map.Entry> iterator() {
        Iterator<Map.Entry> entryIterator = new EntryIterator(map);
        return entryIterator;
    }

    public final int size() {
        ComparableMap comparableMap = map;
        int size = comparableMap.size();
        return size;
    }

    /**
     * Puts the entry only when contains is false, so re-adding an existing mapping returns false
     * and changes nothing. An entry whose key is mapped to a different value overwrites that value
     * and returns true. The key must be Comparable or the cast throws.
     */
    public final boolean add(Object o) {
        Map.Entry entry = (Map.Entry) o;
        boolean present = this.contains(entry);
        if (!present) {
            ComparableMap target = this.map;
            Object key = entry.getKey();
            Comparable comparableKey = (Comparable) key;
            Object value = entry.getValue();
            target.put(comparableKey, value);
            return true;
        } else {
            return false;
        }
    }

    public final void clear() {
        ComparableMap comparableMap = map;
        comparableMap.clear();
    }

    /**
     * Present means that map.get(key) is the same reference as the entry's value or equals it. For
     * example, an entry (k, null) counts as present when k is absent, because get returns null and
     * the two references match.
     */
    public final boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        ComparableMap target = this.map;
        Object key = entry.getKey();
        Object current = target.get(key);
        Object value = entry.getValue();
        boolean equal;
        if (current != value) {
            if (current == null) {
                equal = false;
            } else {
                equal = current.equals(value);
            }

            if (!equal) {
                return false;
            }
        }

        return true;
    }

    /**
     * Removes the key only when the map still holds the entry's value for it, so a stale entry
     * returns false and leaves the map untouched.
     */
    public final boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        boolean present = this.contains(entry);
        if (present) {
            ComparableMap target = this.map;
            Object key = entry.getKey();
            target.remove(key);
            return true;
        } else {
            return false;
        }
    }

    public EntrySet(ComparableMap map) {
        this.map = map;
    }
}
