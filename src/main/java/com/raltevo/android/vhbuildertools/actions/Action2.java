/*
 * Abstract base for an action: each subclass implements run, which takes no arguments and returns
 * nothing.
 */
package com.raltevo.android.vhbuildertools.actions;

public abstract class Action2 {
    public abstract void run();
}
