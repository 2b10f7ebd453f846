/*
 * Interface with no members, usable only as a type marker.
 */
package com.raltevo.android.vhbuildertools.ab;

public interface Cancelable
{
}
