package com.raltevo.android.vhbuildertools.savedstate;

import com.raltevo.android.vhbuildertools.navenum.EnumSerializer;
import com.raltevo.android.vhbuildertools.reviewsort.SortOption;

/**
 * Holds the enum serializer bound to SortOption for saved state.
 */
public abstract class EnumTypeHolder {

    /**
     * The double cast only widens SortOption's class to the raw enum class type the serializer's
     * constructor takes.
     */
    public static final EnumSerializer enumType = new EnumSerializer((Class<Enum<?>>) (Class) SortOption.class);
}
