package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Cell kind whose content is a list of entries rather than a single text value.
 */
interface LookupCell : TableCellValue {
    val values: List<LookupEntry>
}
