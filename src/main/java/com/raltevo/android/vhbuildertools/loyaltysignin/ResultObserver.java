/*
 * Wraps another observer of login results. Each non-null result is forwarded, and once a non-null
 * result reports the user is not logged in, this wrapper removes itself from the live data. Null
 * results are ignored and leave it registered.
 */
package com.raltevo.android.vhbuildertools.loyaltysignin;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.Observer;
import com.raltevo.android.vhbuildertools.login.LoginResultObject;

public final class ResultObserver implements Observer {
    public final LiveData liveData;
    public final Observer observer;

    public ResultObserver(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginResultObject loginResult = (LoginResultObject) obj;
        if (loginResult != null) {
            this.observer.onChanged(loginResult);
        }
        if (loginResult != null && !loginResult.isLoggedIn()) {
            this.liveData.removeObserver(this);
        }
    }
}
