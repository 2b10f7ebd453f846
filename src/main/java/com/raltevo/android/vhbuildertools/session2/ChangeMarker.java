/*
 * Empty marker interface that declares no methods or constants.
 */
package com.raltevo.android.vhbuildertools.session2;

public interface ChangeMarker {
}
