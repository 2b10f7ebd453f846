package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Named table whose cells come row by row.
 */
interface FilterTable {
    val name: String
    val cells: List<List<TableCellValue>>
}
