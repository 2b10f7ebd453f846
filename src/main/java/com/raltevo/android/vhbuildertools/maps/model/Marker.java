/*
 * Passes its delegate straight to MarkerDelegate, whose methods do all the work.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import com.raltevo.android.vhbuildertools.internal.IDelegate;

public class Marker extends MarkerDelegate {
    public Marker(IDelegate delegate) {
        super(delegate);
    }
}
