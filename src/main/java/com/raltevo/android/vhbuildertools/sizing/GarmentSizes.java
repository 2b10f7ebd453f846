/*
 * Is a six-row table named "Garment sizes", built once in the constructor and returned as the same
 * list by getCells. Rows come from IntervalTimer.valueRow except the fifth.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.FilterTable;
import com.raltevo.android.vhbuildertools.sizeguide7.TableCellValue;
import com.raltevo.android.vhbuildertools.sizerows.IntervalTimer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GarmentSizes implements FilterTable {
    public final List rows;

    public GarmentSizes() {
        // The fifth row is built by hand and mixes a text cell with a cm/in lookup cell, so one
        // row holds two kinds of cell.
        this.rows = CollectionsKt.listOf(new List[]{
                IntervalTimer.valueRow(1, "Header"),
                IntervalTimer.valueRow(1, "Value"),
                IntervalTimer.valueRow(3, "Value"),
                IntervalTimer.valueRow(5, "Value"),
                CollectionsKt.listOf(new TableCellValue[]{new FixedValue(), new OptionGroup()}),
                IntervalTimer.valueRow(9, "Value")
        });
    }

    @Override
    public String getName() {
        return "Garment sizes";
    }

    @Override
    public List getCells() {
        return rows;
    }
}
