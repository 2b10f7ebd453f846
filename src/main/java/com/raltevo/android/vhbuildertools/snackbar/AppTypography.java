/*
 * Holds one static composition local, fetched once at class load from LocalFontFamilyKt;
 * ThemedContent consumes it to get the font family.
 */
package com.raltevo.android.vhbuildertools.snackbar;

import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.theme.LocalFontFamilyKt;

public abstract class AppTypography {

    /**
     * Composition local providing the app's font family.
     */
    public static final ProvidableCompositionLocal defaultLocal = LocalFontFamilyKt.getLocalFontFamily();

}
