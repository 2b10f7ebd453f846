/*
 * Marker interface giving a Routable a distinct route type, adding no methods.
 */
package com.raltevo.android.vhbuildertools.ps;

public interface DestinationRoute extends Routable {
}
