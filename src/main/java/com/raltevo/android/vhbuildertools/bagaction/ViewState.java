package com.raltevo.android.vhbuildertools.bagaction;

import com.raltevo.android.vhbuildertools.lifecycle.ObservableValue;
import com.raltevo.android.vhbuildertools.lifecycle.ViewModel;

/**
 * Holds six separate observable values. Their names say only their order, not what they hold.
 */
public final class ViewState extends ViewModel {
    public final ObservableValue first = new ObservableValue();
    public final ObservableValue second = new ObservableValue();
    public final ObservableValue third = new ObservableValue();
    public final ObservableValue fourth = new ObservableValue();
    public final ObservableValue fifth = new ObservableValue();
    public final ObservableValue sixth = new ObservableValue();
}
