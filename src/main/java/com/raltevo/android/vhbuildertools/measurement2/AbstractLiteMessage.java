/*
 * Abstract ByteString subclass whose public constructor ignores its tag argument and delegates to
 * the private no-argument constructor.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public abstract class AbstractLiteMessage extends ByteString {
    private AbstractLiteMessage() {
    }

    public AbstractLiteMessage(AccessTag tag) {
        this();
    }
}
