package com.raltevo.android.vhbuildertools.x20;

/**
 * Declares no members; it serves only as a type.
 */
public interface SharedPrefService {
}
