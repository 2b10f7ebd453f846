package com.raltevo.android.vhbuildertools.sizeguide7;

/**
 * Cell kind that carries a single string value.
 */
public interface TextCell extends TableCellValue {
    String getValue();
}
