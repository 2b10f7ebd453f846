package com.raltevo.android.vhbuildertools.sizeguide7;

/**
 * Read-only view of one filter option, exposed entirely as string accessors.
 */
public interface FilterItem {
    String getKey();
    String getDescription();
    String getCode();
    String getId();
    String getName();
}
