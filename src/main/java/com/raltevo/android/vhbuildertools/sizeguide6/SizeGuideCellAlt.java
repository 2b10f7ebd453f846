/*
 * Another TableCellValue subtype with no members of its own.
 */
package com.raltevo.android.vhbuildertools.sizeguide6;

import com.raltevo.android.vhbuildertools.sizeguide7.TableCellValue;

public interface SizeGuideCellAlt extends TableCellValue {
}
