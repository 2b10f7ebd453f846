package com.raltevo.android.vhbuildertools.carousel2;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

/**
 * Sets the grid span for each position from the fragment's current item list.
 */
public final class ItemSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final InfluencerFragment fragment;

    public ItemSpanLookup(InfluencerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads the live list at layout time. An index beyond its size is treated as a null item.
        List list = (List) this.fragment.getViewModel().items.getValue();
        ItemTyped data = (list != null && position >= 0 && position < list.size()) ? (ItemTyped) list.get(position) : null;
        // Type 1 takes one span. Everything else, including a null list or null item, takes two.
        return (data == null || data.getItemType() != 1) ? 2 : 1;
    }
}
