/*
 * ViewModel holding one LiveData flag, visibleState, which starts as false.
 */
package com.raltevo.android.vhbuildertools.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PromptState extends ViewModel {
    public final MutableLiveData visibleState = new MutableLiveData(Boolean.FALSE);
}
