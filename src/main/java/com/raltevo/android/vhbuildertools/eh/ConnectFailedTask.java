/*
 * When run, reports a newly built ConnectionResult with code 4 as a failure to the sign-in
 * client's ApiClientManager.
 */
package com.raltevo.android.vhbuildertools.eh;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectFailedTask implements Runnable {
    public final SignInClient owner;

    public ConnectFailedTask(SignInClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConnectionResult result = new ConnectionResult(4);
        this.owner.apiManager.reportFailure(result);
    }
}
