/*
 * Holds a mutable item list that starts empty and a selected Resource that starts null.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

import com.raltevo.android.vhbuildertools.refinements.Resource;

import java.util.ArrayList;

public final class ListState {
    public final ArrayList items = new ArrayList();
    public Resource selected;
}
