/*
 * Single-method contract that returns a Bundle snapshot of state on request.
 */
package com.raltevo.android.vhbuildertools.savedstate2;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
