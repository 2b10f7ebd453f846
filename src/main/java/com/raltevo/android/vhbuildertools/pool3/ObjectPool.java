/*
 * Base for pools that keep released Poolable objects in a queue sized for twenty.
 */
package com.raltevo.android.vhbuildertools.pool3;

import com.raltevo.android.vhbuildertools.utils.CharConstants;

import java.util.ArrayDeque;

public abstract class ObjectPool {
    public final ArrayDeque pool;

    public ObjectPool() {
        char[] cArr = CharConstants.CHAR_TABLE;
        this.pool = new ArrayDeque<>(20);
    }

    // Keeps at most 20 released objects for reuse
    public final void release(Poolable obj) {
        ArrayDeque arrayDeque = this.pool;
        // When twenty objects are already held, the released object is simply not stored.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(obj);
        }
    }
}
