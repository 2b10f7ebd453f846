/*
 * Declares an empty abstract base class with no members.
 */
package com.raltevo.android.vhbuildertools.base2;

public abstract class AbstractBase {
}
