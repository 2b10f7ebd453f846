/*
 * Maps search results to a HashMap of attributes; implementations choose the keys and values.
 */
package com.raltevo.android.vhbuildertools.campaigns;

import com.raltevo.android.vhbuildertools.search.SearchResults;

import java.util.HashMap;

public interface AttributeMapper {
    HashMap map(SearchResults searchResults);
}
