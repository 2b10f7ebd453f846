/*
 * Text cell whose value is the label, a space and i unchanged: ("Value", 3) gives "Value 3",
 * unlike the one-based count of IndexedValue.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.TextCell;

public final class LabeledValue implements TextCell {
    public final String text;

    public LabeledValue(String label, int i) {
        this.text = label + " " + i;
    }

    @Override
    public String getValue() {
        return text;
    }
}
