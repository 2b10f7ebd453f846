package com.raltevo.android.vhbuildertools.sizerows;

import com.raltevo.android.vhbuildertools.sizeguide7.TableCellValue;
import com.raltevo.android.vhbuildertools.sizing.IndexedValue;
import com.raltevo.android.vhbuildertools.sizing.LabeledValue;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Builds the rows of the preview size guide tables.
 */
public final class IntervalTimer {
    private IntervalTimer() {
    }

    /**
     * A row of two text cells numbered from i: "label i" and "label i+1".
     */
    public static List<TableCellValue> valueRow(int i, String label) {
        return CollectionsKt.listOf(new TableCellValue[]{new LabeledValue(label, i), new IndexedValue(label, i)});
    }
}
