/*
 * Keeps one eagerly created shared instance; the private constructor prevents others.
 */
package com.raltevo.android.vhbuildertools.deeplink;

public final class ShareHolder {
    public static final ShareHolder instance = new ShareHolder();

    private ShareHolder() {
    }
}
