package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.MeasureUnit;

/**
 * Id and name are both "in", the same value InUnitRef returns. Symbol, alias and note are always
 * null.
 */
public final class InUnit implements MeasureUnit {
    @Override
    public String getId() {
        return "in";
    }

    @Override
    public String getName() {
        return "in";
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
