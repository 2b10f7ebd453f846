/*
 * One shared DrawScopeBase instance, created with a null argument; the private constructor
 * prevents any others.
 */
package com.raltevo.android.vhbuildertools.draw;

public final class EmptyDrawScope extends DrawScopeBase {
    public static final EmptyDrawScope instance = new EmptyDrawScope();

    private EmptyDrawScope() {
        super(null);
    }
}
