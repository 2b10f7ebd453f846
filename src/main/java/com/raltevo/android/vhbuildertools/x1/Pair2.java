/*
 * Holds two fixed references; the no-argument and one-argument constructors fill each slot left
 * out with SingletonHolder.INSTANCE.
 */
package com.raltevo.android.vhbuildertools.x1;

import com.raltevo.android.vhbuildertools.counter.SingletonHolder;

public final class Pair2 {
    public final Object a;
    public final Object b;

    public Pair2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    public Pair2() {
        this(SingletonHolder.INSTANCE, SingletonHolder.INSTANCE);
    }

    public Pair2(Object key) {
        this(key, SingletonHolder.INSTANCE);
    }
}
