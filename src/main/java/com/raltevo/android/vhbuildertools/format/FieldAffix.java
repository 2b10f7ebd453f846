/*
 * Declares how a field affix measures and prints itself for a value, parses from a position in
 * text, and reports its field names.
 */
package com.raltevo.android.vhbuildertools.format;

public interface FieldAffix {
    int calculatePrintedLength(int value);

    void printTo(StringBuffer buf, int value);

    int parseInto(int position, String text);

    String[] getFieldNames();

    int parseAffix(int position, String text);
}
