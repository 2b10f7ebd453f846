package com.raltevo.android.vhbuildertools.home;

import com.raltevo.android.vhbuildertools.lifecycle.ObservableValue;
import com.raltevo.android.vhbuildertools.lifecycle.ViewModel;

public final class PromptState extends ViewModel {
    /**
     * Starts as Boolean.FALSE until something sets it.
     */
    public final ObservableValue visibleState = new ObservableValue(Boolean.FALSE);
}
