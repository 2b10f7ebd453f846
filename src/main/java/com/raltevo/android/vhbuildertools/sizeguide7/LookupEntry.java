package com.raltevo.android.vhbuildertools.sizeguide7;

import java.util.List;

/**
 * Named entry whose items come back as a raw, untyped List.
 */
public interface LookupEntry {
    List getItems();
    String getName();
}
