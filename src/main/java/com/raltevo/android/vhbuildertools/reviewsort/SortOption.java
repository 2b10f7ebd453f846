/*
 * Six sort choices, each paired with a fixed label that getDisplayName() returns. getEntries()
 * returns the constants as one list built once in declaration order, so index 0 is MOST_RECENT and
 * index 5 is REVIEWS_WITH_IMAGES.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SortOption {
    MOST_RECENT("Most Recent"),
    MOST_HELPFUL("Most Helpful"),
    RATING_HIGH_TO_LOW("Rating high to low"),
    RATING_LOW_TO_HIGH("Rating low to high"),
    OLDEST("Oldest"),
    REVIEWS_WITH_IMAGES("Reviews with images");

    private static final EnumEntries<SortOption> ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String displayName;

    SortOption(String displayName) {
        this.displayName = displayName;
    }

    public static EnumEntries<SortOption> getEntries() {
        return ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
