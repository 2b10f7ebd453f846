/*
 * Interface with no members, usable only as a type marker.
 */
package com.raltevo.android.vhbuildertools.cache;

public interface EntryListener {
}
