/*
 * Interface with no members, usable only as a type marker.
 */
package com.raltevo.android.vhbuildertools.accountpages;

public interface ClickTarget {
}
