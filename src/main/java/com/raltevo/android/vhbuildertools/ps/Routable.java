package com.raltevo.android.vhbuildertools.ps;

public interface Routable {
    /**
     * Every route type in this package inherits this single accessor.
     */
    String getRoute();
}
