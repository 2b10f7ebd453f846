/*
 * SizeCondition that ignores the size it is given. Both checks return the constructor flag, so
 * true accepts every size and false rejects all.
 */
package com.raltevo.android.vhbuildertools.imageutil;

public final class ConstantSizeCondition implements SizeCondition {
    public final boolean enabled;

    public ConstantSizeCondition(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public final boolean hasFixedSize() {
        return this.enabled;
    }

    @Override
    public final boolean isValidSize(com.raltevo.android.vhbuildertools.ja.g size) {
        return this.enabled;
    }
}
