/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package com.raltevo.android.vhbuildertools.ab;

public abstract class HttpMethodSwitchMap {

}
