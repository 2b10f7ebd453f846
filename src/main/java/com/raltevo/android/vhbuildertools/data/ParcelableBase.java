/*
 * Declares an abstract base type with no members, so it carries only its type.
 */
package com.raltevo.android.vhbuildertools.data;

public abstract class ParcelableBase {
}
