/*
 * Clears the shared FlagHolder.enabled flag whenever a snackbar is dismissed, whatever the
 * dismissal event code.
 */
package com.raltevo.android.vhbuildertools.deeplink;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        FlagHolder.enabled = false;
    }
}
