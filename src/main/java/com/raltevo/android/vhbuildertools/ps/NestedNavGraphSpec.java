/*
 * Route spec for a graph listing its destinations, child graphs, start route and default
 * transitions; the lists are raw, untyped.
 */
package com.raltevo.android.vhbuildertools.ps;

import java.util.List;

public interface NestedNavGraphSpec extends RouteSpec {
    DestinationId.Transitions getDefaultTransitions();

    List getDestinations();

    List getNestedNavGraphs();

    RouteSpec getStartRoute();
}
