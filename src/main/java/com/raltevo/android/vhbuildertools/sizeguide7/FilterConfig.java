package com.raltevo.android.vhbuildertools.sizeguide7;

import java.util.List;

/**
 * Filter configuration with slug, id and name, plus raw subcategory and filter lists.
 */
public interface FilterConfig {
    String getSlug();
    List getSubcategories();
    List getFilters();
    String getId();
    String getName();
}
