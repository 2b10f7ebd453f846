package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Cell kind that carries a single string value.
 */
interface TextCell : TableCellValue {
    val value: String
}
