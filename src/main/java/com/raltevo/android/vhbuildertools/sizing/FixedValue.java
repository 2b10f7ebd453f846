/*
 * A text cell that always reads "Value 7", used in the fifth row of GarmentSizes.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.TextCell;

public final class FixedValue implements TextCell {
    @Override
    public String getValue() {
        return "Value 7";
    }
}
