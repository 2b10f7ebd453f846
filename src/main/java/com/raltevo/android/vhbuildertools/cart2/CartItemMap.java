package com.raltevo.android.vhbuildertools.cart2;

import com.raltevo.android.vhbuildertools.entry.ItemEntry;
import com.raltevo.android.vhbuildertools.source.ItemSource;

import java.util.HashMap;

/**
 * Holds cart entries by their key, so two entries with the same key never coexist and a later put
 * replaces the earlier one.
 */
public class CartItemMap {
    public final HashMap<String, ItemEntry> items = new HashMap<>();

    // Fills this map with copies of every entry of the given map.
    public CartItemMap(CartItemMap cartItemMap) {
        this.items.clear();
        for (ItemEntry entry : cartItemMap.items.values()) {
            // Each entry is copied, so changing one map's entries never touches the other map's;
            // an empty source leaves this map empty.
            this.items.put(entry.key, new ItemEntry(entry));
        }
    }

    public CartItemMap(ItemSource source) {
    }

    public CartItemMap() {
    }
}
