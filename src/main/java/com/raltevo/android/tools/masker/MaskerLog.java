/*
 * Holds one Boolean semantics property key named GlaMasker; its merge lambda keeps the parent's
 * value whenever parent and child values are merged.
 */
package com.raltevo.android.tools.masker;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import org.jetbrains.annotations.NotNull;

public final class MaskerLog {
    @NotNull
    public static final SemanticsPropertyKey<Boolean> logger = new SemanticsPropertyKey<>("GlaMasker", (parentValue, childValue) -> parentValue);

    /**
     * Returns the same shared key instance every time.
     */
    @NotNull
    public static final SemanticsPropertyKey<Boolean> getLogger() {return logger;}
}
