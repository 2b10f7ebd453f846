/*
 * Spinner listener that reports a new quantity for one bag item through the holder's
 * onQuantityChange callback. It compares the picked position with the index that was selected when
 * the listener was built.
 */
package com.raltevo.android.vhbuildertools.bag;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public final class QuantitySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int selectedIndex;
    public final ProductViewHolder owner;
    public final LegacyBagPageObject item;
    public final List<Integer> items;

    public QuantitySpinnerListener(int selectedIndex, ProductViewHolder productViewHolder, LegacyBagPageObject legacyBagPageObject, List<Integer> items) {
        this.selectedIndex = selectedIndex;
        this.owner = productViewHolder;
        this.item = legacyBagPageObject;
        this.items = items;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Re-selecting the starting index reports nothing, which also skips the call a spinner
        // makes when it first shows its initial selection. Example: selectedIndex 1, items [1, 2,
        // 3] and position 2 send onQuantityChange(item, 3). The items list must line up with the
        // spinner's positions.
        if (position != this.selectedIndex) {
            this.owner.getOnQuantityChange().invoke(this.item, this.items.get(position));
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
