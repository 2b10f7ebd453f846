/*
 * ViewModel that exposes six untyped MutableLiveData holders. They are created empty with the
 * model and survive configuration changes along with it.
 */
package com.raltevo.android.vhbuildertools.bagaction;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ViewState extends ViewModel {
    public final MutableLiveData first = new MutableLiveData();
    public final MutableLiveData second = new MutableLiveData();
    public final MutableLiveData third = new MutableLiveData();
    public final MutableLiveData fourth = new MutableLiveData();
    public final MutableLiveData fifth = new MutableLiveData();
    public final MutableLiveData sixth = new MutableLiveData();
}
