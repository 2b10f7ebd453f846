package com.raltevo.android.vhbuildertools.deeplink;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Clears FlagHolder.enabled once the snackbar reports the event handled by a.
 */
public final class SnackbarDismissCallback extends BaseTransientBottomBar.f {
    @Override
    public final void a(BaseTransientBottomBar baseTransientBottomBar) {
        Snackbar snackbar = (Snackbar) baseTransientBottomBar;
        FlagHolder.enabled = false;
    }
}
