/*
 * Keeps one shared NoOpHelper in a volatile static, so replacements are seen across threads.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public abstract class DefaultHolder {
    public static volatile NoOpHelper instance = new NoOpHelper();
}
