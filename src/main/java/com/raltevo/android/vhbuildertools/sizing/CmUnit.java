package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.MeasureUnit;

/**
 * Id and name are both "cm", the same value CmUnitRef returns. Symbol, alias and note are always
 * null.
 */
public final class CmUnit implements MeasureUnit {
    @Override
    public String getId() {
        return "cm";
    }

    @Override
    public String getName() {
        return "cm";
    }

    @Override
    public String getSymbol() {
        return null;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getNote() {
        return null;
    }
}
