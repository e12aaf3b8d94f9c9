/*
 * Hash set of non-null objects using open addressing with linear probing in a power-of-two array.
 * add probes from the hashed home slot to the first empty slot and doubles the table once size
 * reaches threshold. remove closes the gap by shifting later members of the cluster back, so
 * lookups never stop early at a hole.
 */
package app.util;

public final class OpenAddressingSet {

    final float loadFactor;
    int size;
    int threshold;
    /**
     * Length is a power of two and mask is length minus one, so hash & mask picks a slot; with a
     * load factor below 1 a null slot remains, which ends every probe loop.
     */
    Object[] table;
    int mask;

    public OpenAddressingSet() {
        this(16, 0.75f);
    }

    /**
     * Multiplying mixes the bits and the xor folds the high half into the low bits that the mask
     * keeps.
     */
    static final int hash(int h) {
        h *= 0x9e3779b9;
        return h ^ (h >>> 16);
    }

    public boolean add(Object e) {
        Object[] t = table;

        int m = mask;
        // A null e fails here with NullPointerException from hashCode.
        int idx = hash(e.hashCode()) & m;
        Object val = t[idx];

        if (val != null) {
            if (val.equals(e)) {
                return false;
            }

            for (;;) {
                idx = (idx + 1) & m;
                val = t[idx];
                if (val == null) {
                    break;
                }
                if (val.equals(e)) {
                    return false;
                }
            }
        }

        t[idx] = e;

        // With the defaults threshold is 12, so the twelfth add grows the table from 16 to 32
        // slots and sets threshold to 24.
        if (++size >= threshold) {
            resize();
        }
        return true;
    }

    public Object[] toArray() {
        // Returns the backing array itself, with null slots between the elements.
        return table;
    }

    void resize() {
        Object[] a = table;
        int i = a.length;
        int n = i << 1;
        int nm = n - 1;
        Object[] b = new Object[n];

        // Walks the old array from its end, skipping nulls, and reinserts exactly size elements by
        // probing in the doubled array.
        for (int k = size; k-- != 0;) {
            while (a[--i] == null) { }

            int idx = hash(a[i].hashCode()) & nm;
            if (b[idx] != null) {
                do {
                    idx = (idx + 1) & nm;
                } while (b[idx] != null);
            }

            b[idx] = a[i];
        }

        mask = nm;
        threshold = (int)(n * loadFactor);
        table = b;
    }

    public OpenAddressingSet(int expectedSize, float loadFactor) {
        this.loadFactor = loadFactor;
        // expectedSize is rounded up to a power of two, e.g. 20 gives 32 slots and threshold 24.
        int n = Powers.tableSizeFor(expectedSize);
        this.mask = n - 1;
        this.threshold = (int)(n * loadFactor);
        this.table = new Object[n];
    }

    public boolean remove(Object o) {
        Object[] table = this.table;
        int mask = this.mask;
        int idx = hash(o.hashCode()) & mask;
        Object val = table[idx];

        if (val == null) {
            return false;
        }
        if (val.equals(o)) {
            return shiftDelete(idx, table, mask);
        }

        for (;;) {
            idx = (idx + 1) & mask;
            val = table[idx];
            if (val == null) {
                return false;
            }
            if (val.equals(o)) {
                return shiftDelete(idx, table, mask);
            }
        }
    }

    boolean shiftDelete(int pos, Object[] table, int mask) {
        size--;

        for (;;) {
            int last = pos;
            pos = (pos + 1) & mask;
            Object cur;
            for (;;) {
                cur = table[pos];

                if (cur == null) {
                    table[last] = null;
                    return true;
                }

                int slot = hash(cur.hashCode()) & mask;

                // The entry at pos may move back to last only if its home slot lies cyclically
                // outside (last, pos]; otherwise it would sit before its home and break its probe
                // chain. The two branches cover that range without and with wraparound.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }

                pos = (pos + 1) & mask;
            }

            // The vacated pos becomes the new hole and the scan continues from it.
            table[last] = cur;
        }
    }
}
