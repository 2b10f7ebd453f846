/*
 * Text cell whose value is the label plus a one-based index.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.TextCell;

public final class IndexedValue implements TextCell {
    public final String text;

    public IndexedValue(String label, int i) {
        // Parenthesised so i + 1 is added before concatenation: ("Value", 0) gives "Value 1", not
        // "Value 01".
        this.text = label + " " + (i + 1);
    }

    @Override
    public String getValue() {
        return text;
    }
}
