package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Empty root type shared by every cell kind in this package.
 */
interface TableCellValue
