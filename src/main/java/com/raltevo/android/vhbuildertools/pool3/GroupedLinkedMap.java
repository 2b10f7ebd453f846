/*
 * Groups pooled values by key using a circular doubly linked list with a sentinel head, plus a
 * HashMap from key to list entry. get moves the key's entry to the front and pops its newest
 * value. put adds the entry of a new key at the tail and pushes the value. removeLast evicts from
 * the tail, so keys that were not read recently are drained first.
 */
package com.raltevo.android.vhbuildertools.pool3;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupedLinkedMap {
    /**
     * Sentinel entry with a null key: its next is the front and its prev is the tail, and the list
     * is empty when it links to itself.
     */
    public final Entry head = new Entry();
    public final HashMap keyToEntry = new HashMap<>();

    public static class Entry {
        public Entry next;
        public final Object key;
        public Entry prev;
        public ArrayList values;

        public Entry() {
            this(null);
        }

        /**
         * A new entry links to itself, so the unlink steps below do nothing harmful on a fresh
         * entry.
         */
        public Entry(Object obj) {
            this.prev = this;
            this.next = this;
            this.key = obj;
        }
    }

    public final Object get(Poolable poolable) {
        HashMap hashMap = this.keyToEntry;
        // Lookup depends on the key's equals and hashCode.
        Entry entry = (Entry) hashMap.get(poolable);
        if (entry == null) {
            entry = new Entry(poolable);
            hashMap.put(poolable, entry);
        } else {
            // When an entry already exists, offer() is called on the key passed in, and the stored
            // key is kept.
            poolable.offer();
        }
        // Move the entry to the front of the list
        Entry entry2 = entry.prev;
        entry2.next = entry.next;
        entry.next.prev = entry2;
        Entry entry3 = this.head;
        entry.prev = entry3;
        Entry entry4 = entry3.next;
        entry.next = entry4;
        entry4.prev = entry;
        entry.prev.next = entry;
        ArrayList arrayList = entry.values;
        // Returns the value added last, or null if there is none. An emptied entry stays in the
        // list until removeLast drops it.
        return (arrayList != null ? arrayList.size() : 0) > 0 ? entry.values.remove(entry.values.size() - 1) : null;
    }

    public final void put(Poolable poolable, Object obj) {
        HashMap hashMap = this.keyToEntry;
        Entry entry = (Entry) hashMap.get(poolable);
        if (entry == null) {
            // New entries go to the tail of the list
            Entry entry2 = new Entry(poolable);
            Entry entry3 = entry2.prev;
            entry3.next = entry2.next;
            entry2.next.prev = entry3;
            Entry entry4 = this.head;
            entry2.prev = entry4.prev;
            entry2.next = entry4;
            entry4.prev = entry2;
            entry2.prev.next = entry2;
            hashMap.put(poolable, entry2);
            entry = entry2;
        } else {
            poolable.offer();
        }
        // The value list is created lazily on the first put for that key.
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(obj);
    }

    public final Object removeLast() {
        // Example: after put(A,x) and put(B,y) the list is A,B. get(B) returns y and moves B
        // first, giving B,A. removeLast then returns x from A. Another removeLast finds A and then
        // B empty, unlinks both and returns null. An unlinked entry keeps its own prev, so the
        // walk continues from it.
        for (Entry entry = this.head.prev; !entry.equals(this.head); entry = entry.prev) {
            int size = entry.values != null ? entry.values.size() : 0;
            Object remove = size > 0 ? entry.values.remove(size - 1) : null;
            if (remove != null) {
                return remove;
            }
            // Drop empty entries while walking back from the tail
            Entry entry2 = entry.prev;
            entry2.next = entry.next;
            entry.next.prev = entry2;
            this.keyToEntry.remove(entry.key);
            ((Poolable) entry.key).offer();
        }
        return null;
    }

    @Override
    public final String toString() {
        // Prints each entry from front to back with its value count, for example GroupedLinkedMap(
        // {A:2}, {B:0} ).
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        Entry entry = this.head;
        Entry entry2 = entry.next;
        boolean hasEntries = false;
        while (true) {
            if (entry2.equals(entry)) {
                break;
            }
            hasEntries = true;
            sb.append('{');
            sb.append(entry2.key);
            sb.append(':');
            ArrayList arrayList = entry2.values;
            sb.append(arrayList != null ? arrayList.size() : 0);
            sb.append("}, ");
            entry2 = entry2.next;
        }
        // The trailing ", " is trimmed only when entries were printed, so an empty map prints
        // GroupedLinkedMap(  ).
        if (hasEntries) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}
