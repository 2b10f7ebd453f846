/*
 * ViewModel exposing one untyped MutableLiveData, state, created empty with the instance.
 */
package com.raltevo.android.vhbuildertools.accountpages;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ViewModelHolder extends ViewModel {
    public final MutableLiveData state = new MutableLiveData();
}
