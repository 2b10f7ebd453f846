/*
 * Wraps a list of beacons, storing the caller's list reference without copying it.
 */
package com.raltevo.android.vhbuildertools.base;

import com.raltevo.android.vhbuildertools.beacon.Beacon;

import java.util.List;

public class Batch {
    public final List items;

    public Batch(List<Beacon> items) {
        this.items = items;
    }
}
