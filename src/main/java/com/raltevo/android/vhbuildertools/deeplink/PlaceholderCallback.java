package com.raltevo.android.vhbuildertools.deeplink;

/**
 * Wraps the value and passes null as the second argument to ValueHolder.
 */
public final class PlaceholderCallback<T> extends ValueHolder<T> {
    public PlaceholderCallback(T t) {
        super(t, null);
    }
}
