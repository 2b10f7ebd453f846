package com.raltevo.android.vhbuildertools.sizeguide7;

import java.util.List;

/**
 * Named section of filter items; getItems returns a raw List, so element types are unchecked.
 */
public interface FilterSection {
    List getItems();
    String getId();
    String getName();
}
