/*
 * Singleton CtaEvent for moving to the next document, used through INSTANCE.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class NextDocument extends CtaEvent {
    public static final NextDocument INSTANCE = new NextDocument();

    private NextDocument() {
        super("Next document");
    }
}
