package com.raltevo.android.vhbuildertools.sizeguide7;

import java.util.List;

/**
 * Top-level guide holding a raw, untyped List of groups.
 */
public interface ProductSizeGuide {
    List getGroups();
}
