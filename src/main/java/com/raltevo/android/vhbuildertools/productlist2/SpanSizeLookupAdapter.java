package com.raltevo.android.vhbuildertools.productlist2;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The span count is read on every call, so a later change to the manager's span count also widens
 * full-row items.
 */
public final class SpanSizeLookupAdapter extends GridLayoutManager.SpanSizeLookup {

    public final GridLayoutManager gridManager;

    public final PlpAdapter spanAdapter;

    public SpanSizeLookupAdapter(PlpAdapter spanAdapter, GridLayoutManager gridManager) {
        this.spanAdapter = spanAdapter;
        this.gridManager = gridManager;
    }

    // View type 4 takes a single span; every other type fills the whole row.
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        return this.spanAdapter.getItemViewType(i) == 4 ? 1 : this.gridManager.getSpanCount();
    }
}
