package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Another member-less subtype of TableCellValue, told apart only by its type.
 */
interface TableCellMarker : TableCellValue
