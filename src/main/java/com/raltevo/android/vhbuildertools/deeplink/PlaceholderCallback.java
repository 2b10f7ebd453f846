/*
 * Final ValueHolder subclass that passes its value straight to the parent constructor.
 */
package com.raltevo.android.vhbuildertools.deeplink;

/**
 * Wraps the value.
 */
public final class PlaceholderCallback<T> extends ValueHolder<T> {
    public PlaceholderCallback(T t) {
        super(t);
    }
}
