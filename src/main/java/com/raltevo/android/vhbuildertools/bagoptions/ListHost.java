/*
 * An empty type with no state; ListSetupAction only calls getClass() on it.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

public final class ListHost {
}
