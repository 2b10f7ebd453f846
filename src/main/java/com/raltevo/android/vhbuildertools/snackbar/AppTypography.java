package com.raltevo.android.vhbuildertools.snackbar;

import com.raltevo.android.vhbuildertools.coroutines.util.m;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.wishlist.CallbackFactory;

/**
 * ThemedContent reads defaultLocal from the composer when it builds its text style.
 */
public abstract class AppTypography {

    /**
     * Composition local providing the app's font family.
     */
    public static final ProvidableCompositionLocal defaultLocal = m.z(new CallbackFactory(3));

}
