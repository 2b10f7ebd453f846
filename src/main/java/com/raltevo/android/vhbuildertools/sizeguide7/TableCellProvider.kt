package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Subtype of TableCellValue that declares no members of its own.
 */
interface TableCellProvider : TableCellValue
