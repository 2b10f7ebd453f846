/*
 * Is a four-row table built once from IntervalTimer.valueRow with counts 1, 1, 3 and 5, a Header
 * row first; getCells returns that same list each time and getName an empty string.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.FilterTable;
import com.raltevo.android.vhbuildertools.sizerows.IntervalTimer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultTable implements FilterTable {
    public final List rows = CollectionsKt.listOf(new List[]{
            IntervalTimer.valueRow(1, "Header"),
            IntervalTimer.valueRow(1, "Value"),
            IntervalTimer.valueRow(3, "Value"),
            IntervalTimer.valueRow(5, "Value")
    });

    @Override
    public List getCells() {
        return rows;
    }

    @Override
    public String getName() {
        return "";
    }
}
