package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Subtype of TableCellValue that adds nothing beyond the shared root type.
 */
interface TableCellSource : TableCellValue
