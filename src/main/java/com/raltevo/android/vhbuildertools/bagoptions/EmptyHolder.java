/*
 * An empty type with no state; BindAction casts its target to it.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

public final class EmptyHolder {
}
