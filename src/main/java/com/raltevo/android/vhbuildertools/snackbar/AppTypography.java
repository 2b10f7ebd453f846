package com.raltevo.android.vhbuildertools.snackbar;

import com.raltevo.android.vhbuildertools.coroutines.util.m;
import com.raltevo.android.vhbuildertools.r1.w0;
import com.raltevo.android.vhbuildertools.wishlist.CallbackFactory;

/**
 * ThemedContent reads defaultLocal from the composer when it builds its text style.
 */
public abstract class AppTypography {

    /**
     * Composition local providing the app's font family.
     */
    public static final w0 defaultLocal = m.z(new CallbackFactory(3));

}
