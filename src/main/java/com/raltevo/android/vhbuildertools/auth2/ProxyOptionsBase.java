/*
 * Empty abstract type that the ProxyOptions constructor takes as a parameter; it declares no
 * members.
 */
package com.raltevo.android.vhbuildertools.auth2;

public abstract class ProxyOptionsBase {
}
