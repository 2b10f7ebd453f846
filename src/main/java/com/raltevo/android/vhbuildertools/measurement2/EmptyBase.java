/*
 * Final subclass of BaseType that adds no members of its own.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public final class EmptyBase extends BaseType {
}
