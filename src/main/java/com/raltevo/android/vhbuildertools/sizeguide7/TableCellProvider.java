package com.raltevo.android.vhbuildertools.sizeguide7;

/**
 * Subtype of TableCellValue that declares no members of its own.
 */
public interface TableCellProvider extends TableCellValue {
}
