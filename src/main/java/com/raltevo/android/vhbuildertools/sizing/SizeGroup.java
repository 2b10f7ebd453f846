/*
 * Groups named size guides: each given name becomes one Item, in the same order, and getSizeGuides
 * returns that list.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.NamedCollection;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SizeGroup implements NamedCollection {
    public final String name;
    public final ArrayList items;

    public SizeGroup(String name, List<String> names) {
        this.name = name;

        // Presized to the number of names; an empty list yields no items.
        ArrayList itemList = new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10));
        for (String itemName : names) {
            itemList.add(new Item(itemName));
        }
        this.items = itemList;
    }

    @Override
    public List getSizeGuides() {
        return items;
    }

    @Override
    public String getName() {
        return name;
    }
}
