package com.raltevo.android.vhbuildertools.sizeguide7;

import java.util.List;

/**
 * Named table of members; the member list is raw and untyped.
 */
public interface FilterTable {
    List getMembers();
    String getName();
}
