/*
 * DeepLinkDestination case carrying an Integer code, which may be null.
 */
package com.raltevo.android.vhbuildertools.state;

public final class Failure extends DeepLinkDestination {
    public final Integer code;

    public Failure(Integer code) {
        super(null);
        this.code = code;
    }
}
