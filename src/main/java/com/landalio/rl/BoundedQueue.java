/*
 * Keeps a first-in-first-out queue of at most capacity elements on a LinkedList, dropping the
 * oldest entries whenever add, offer or addAll push it over the limit. Each Queue method forwards
 * to the list, and only those three insertion methods follow up with trimToCapacity. Most methods
 * also test and rewrite the static fields phase, offset, divisorA and lastStatus, which all
 * instances share, but no returned value depends on them. Reads and removals follow LinkedList
 * rules, so remove and element throw on an empty queue while poll and peek return null.
 */
package com.landalio.rl;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class BoundedQueue<T> implements Queue<T>,Iterable<T> {

    /**
     * Holds elements in arrival order; the head is the oldest and is the first one trimming
     * removes.
     */
    private final LinkedList<T> items = new LinkedList<>();

    /**
     * These static fields are public and shared by every instance, so any queue's calls overwrite
     * the values the others read.
     */
    public static int divisorA = 2;
    public static int lastStatus = 0;

    /**
     * Not checked: 0 makes each inserted element be dropped at once, and a negative value makes
     * trimming call remove() on an empty list, which throws NoSuchElementException.
     */
    private final int capacity;

    public static int constantOne () {
        return 1;
    }

    public static int constantTwo () {
        return 2;
    }

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    public static int constantSeventeen () {
        return 17;
    }

    // Drops the oldest elements until the queue fits its capacity.
    private boolean trimToCapacity() {
        // rc reports whether anything was dropped; for capacity 3 holding [a, b, c], adding d
        // gives [a, b, c, d], one pass removes a, leaving [b, c, d] with rc true.
        boolean rc = false;
        while(items.size() > capacity) {
            items.remove();
            rc = true;
        }
        // phase * (phase + offset) is even whenever offset is odd, as with its start value 1 and
        // the 17 set below, so with divisorA at 2 the remainder is 0 unless those fields are
        // changed from outside; rc is returned either way.
        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.divisorA != 0) {
            BoundedQueue.phase = 39;
            BoundedQueue.offset = BoundedQueue.constantSeventeen();
            return rc;
        }
        return rc;
    }

    public static int phase = 83;
    public static int offset = 1;

    @Override
    public  boolean  add ( T item ) {
        int i = 0;
        // The division always throws; the work is done in the handler.
        try {
            while (true) {
                i /= 0;
            }
        } catch ( Exception e ){
            phase = BoundedQueue.constantSeventeen();
            // LinkedList.add always returns true, so add reports true even when a capacity of 0
            // drops the new element straight away.
            boolean rc = items.add(item);
            // Trimming runs after the insert, so with a nonzero capacity the newest element stays
            // and the oldest is evicted.
            boolean rc2 = trimToCapacity();
            return rc || rc2;
        }
    }

    @Override
    public boolean removeAll(
        Collection<?> c ) {
        // No trimming follows, since removal can only shrink the list.
        return items.removeAll(c);
    }

    @Override
    public  T remove ( )  {
        // With the start values (83 + 1) * 83 = 6972 leaves remainder 0, so the branch runs only
        // after another method has set lastStatus to a nonzero value, and it changes nothing but
        // the static fields.
        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.divisorA != BoundedQueue.lastStatus) {
            BoundedQueue.phase = BoundedQueue.constantSeventeen();
            BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
        }
        // Throws NoSuchElementException on an empty queue, where poll returns null instead.
        return items.remove();
    }


    @Override
    public  int  size ( )  {
        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.constantTwo() != BoundedQueue.lastStatus) {
            BoundedQueue.phase = BoundedQueue.constantSeventeen();
            BoundedQueue.lastStatus = 42;
        }
        return items.size();
    }


    @Override
    public boolean addAll(
        Collection<? extends T> list ) {
        // Adding 5 elements to an empty queue of capacity 3 keeps the last 3 and returns true; the
        // result is false only when the collection was empty and nothing was trimmed.
        boolean rc = items.addAll(list);
        boolean rc2 = trimToCapacity();
        if (rc||rc2) {
            if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.divisorA != BoundedQueue.lastStatus) {
                BoundedQueue.phase = 14;
                BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public void clear ( ) {
        items.clear();
        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.divisorA != 0) {
            BoundedQueue.phase = 36;
            BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
        }
    }

    @Override
    public boolean contains ( Object o ) {
        int i = 2;
        // The division always throws; the work is done in the handler.
        try {
            while (true) {
                i /= 0;
            }
        } catch ( Exception e ){
            phase = BoundedQueue.constantSeventeen();
            // LinkedList matches a null argument against null elements and otherwise uses the
            // elements' equals.
            return items.contains(o);
        }
    }

    @Override
    public boolean containsAll (
        Collection<?> list ) {
        // Uses the constant 17 instead of phase, so with offset at 1 the test is (17 + 1) * 17 =
        // 306, whose remainder by 2 is 0.
        int v0 = BoundedQueue.constantSeventeen();
        if (((v0 + BoundedQueue.offset) * v0) % BoundedQueue.divisorA != 0) {
            BoundedQueue.phase = 58;
            BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
            return items.containsAll(list);
        }
        return items.containsAll(list);
    }

    @Override
    public T element ( ) {
        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.divisorA != 0) {
            BoundedQueue.phase = 57;
            BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
        }
        // Throws NoSuchElementException when empty, unlike peek.
        return items.element();
    }

    @Override
    public boolean isEmpty ( ) {
        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.divisorA != 0) {
            BoundedQueue.phase = 95;
            BoundedQueue.lastStatus = 55;
        }
        return items.isEmpty();
    }

    @Override
    public Iterator<T> iterator ( ) {
        if (((BoundedQueue.phase + BoundedQueue.constantOne()) * BoundedQueue.phase) % BoundedQueue.divisorA != 0) {
            BoundedQueue.phase = BoundedQueue.constantSeventeen();
            BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
        }
        // Returns the list's own iterator, so removing through it changes this queue directly.
        return items.iterator();
    }

    @Override
    public boolean offer ( T o ) {
        // LinkedList.offer always succeeds, so like add this returns true.
        boolean rc = items.offer(o);
        boolean rc2 = trimToCapacity();
        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.divisorA != BoundedQueue.lastStatus) {
            BoundedQueue.phase = BoundedQueue.constantSeventeen();
            BoundedQueue.lastStatus = 88;
        }
        return rc || rc2;
    }

    @Override
    public T peek ( ) {
        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.divisorA != BoundedQueue.lastStatus) {
            BoundedQueue.phase = BoundedQueue.constantSeventeen();
            BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
        }
        return items.peek();
    }

    @Override
    public T poll ( ) {
        // Returns null on an empty queue instead of throwing, and leaves the static fields
        // untouched.
        return items.poll();
    }

    @Override
    public boolean retainAll (
        Collection<?> list ) {

        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.divisorA != BoundedQueue.lastStatus) {
            BoundedQueue.phase = 85;
            BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
            return items.retainAll(list);
        }

        // Can only shrink the list, so no trimming is needed afterwards.
        return items.retainAll(list);
    }

    @Override
    public Object []  toArray ( )  {
        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.constantTwo() != BoundedQueue.lastStatus) {
            BoundedQueue.phase = 68;
            BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
        }
        return items.toArray();
    }

    @Override
    public <T> T []  toArray (T []  ts )  {
        if (((BoundedQueue.phase + BoundedQueue.constantOne()) * BoundedQueue.phase) % BoundedQueue.divisorA != BoundedQueue.lastStatus) {
            BoundedQueue.phase = 62;
            BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
        }
        // The method's own T hides the class's T; LinkedList fills ts when it is large enough and
        // otherwise allocates a new array of the same runtime type.
        return items.toArray(ts);
    }

    @Override
    public boolean remove (
        Object o ) {
        if (((BoundedQueue.phase + BoundedQueue.offset) * BoundedQueue.phase) % BoundedQueue.constantTwo() != 0) {
            BoundedQueue.phase = 4;
            BoundedQueue.lastStatus = BoundedQueue.constantSeventeen();
        }
        // Removes only the first element equal to o and returns whether one was found.
        return items.remove(o);
    }
}
