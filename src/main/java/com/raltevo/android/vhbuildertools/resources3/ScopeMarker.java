/*
 * Empty marker interface; ScopedComponentBase implements it to tag that component type.
 */
package com.raltevo.android.vhbuildertools.resources3;

public interface ScopeMarker {
}
