/*
 * Declares no members; it serves only as a type to implement.
 */
package com.raltevo.android.vhbuildertools.home;

public interface GeneratedComponent {
}
