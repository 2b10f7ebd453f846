package com.raltevo.android.vhbuildertools.sizeguide7;

import java.util.List;

/**
 * Cell kind whose content is a raw list of entries rather than a single text value.
 */
public interface LookupCell extends TableCellValue {
    List getEntries();
}
