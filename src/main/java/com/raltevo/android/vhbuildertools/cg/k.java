/*
 * Interface with one method, c, taking an Exception and returning nothing.
 */
package com.raltevo.android.vhbuildertools.cg;

public interface k {
    void c(Exception exception);
}
