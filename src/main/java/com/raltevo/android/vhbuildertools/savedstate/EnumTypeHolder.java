package com.raltevo.android.vhbuildertools.savedstate;

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType;
import com.raltevo.android.vhbuildertools.reviewsort.SortOption;

/**
 * Holds the enum serializer bound to SortOption for saved state.
 */
public abstract class EnumTypeHolder {

    /**
     * Reads and writes the review sort option by its constant name.
     */
    public static final DestinationsEnumNavType<SortOption> enumType = new DestinationsEnumNavType<>(SortOption.class);
}
