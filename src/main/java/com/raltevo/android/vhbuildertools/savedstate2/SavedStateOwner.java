/*
 * Lifecycle owner that also exposes the SavedStateRegistry used to save and restore state.
 */
package com.raltevo.android.vhbuildertools.savedstate2;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
