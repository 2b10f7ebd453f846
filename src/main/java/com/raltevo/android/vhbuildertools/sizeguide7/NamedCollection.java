package com.raltevo.android.vhbuildertools.sizeguide7;

import java.util.List;

/**
 * A name plus a raw List of entries; the element type is not enforced.
 */
public interface NamedCollection {
    List getEntries();
    String getName();
}
