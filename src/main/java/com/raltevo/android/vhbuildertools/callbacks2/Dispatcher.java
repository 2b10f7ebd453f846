/*
 * Declares a member-less interface that can serve only as a type marker for implementing classes.
 */
package com.raltevo.android.vhbuildertools.callbacks2;

public interface Dispatcher {
}
