/*
 * Builds a beacon for an API network request that carries only the request URL, with duration,
 * error code and content size fixed at zero and an empty error message. populate fills the base
 * fields and then adds a label holding that URL and error code 0. toString reports the same fixed
 * values together with the start time.
 */
package com.raltevo.android.vhbuildertools.beacons;

import com.raltevo.android.vhbuildertools.base.RumEvent.ActionEvent;
import com.raltevo.android.vhbuildertools.beacon.Beacon;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.types.BeaconType;

import java.net.URL;

public class NetworkRequestBeacon extends Beacon {
    public String url;
    public final String errorMessage;

    /**
     * The URL must be non-null because toExternalForm is called on it; only its string form is
     * kept.
     */
    public NetworkRequestBeacon(URL url) {
        this.url = url.toExternalForm();
        this.errorMessage = "";
        MPulseLog.logDebug("MPApiNetworkRequestBeacon","Initialized network beacon: " + this);
    }

    @Override
    public final BeaconType getBeaconType() {
        return BeaconType.API_NETWORK_REQUEST;
    }

    @Override // com.raltevo.android.vhbuildertools.beacon.Beacon
    public final void populate(ActionEvent.Builder builder) {
        super.populate(builder);
        ActionEvent.Label.Builder labelBuilder = new ActionEvent.Label.Builder();
        labelBuilder.errorCode = 0;
        // url is public and may be set to null after construction, in which case the label's url
        // is left unset.
        String str = this.url;
        if (str != null) {
            labelBuilder.url = str.toString();
        }
        builder.type = new ActionEvent.Label(labelBuilder, null);
    }

    @Override
    public final double getDuration() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[MPApiNetworkRequestBeacon: URL='");
        sb.append(this.url);
        sb.append("', duration=");
        sb.append(String.valueOf(0));
        sb.append(", timeStamp=");
        sb.append(this.startTime);
        sb.append(", errorCode=");
        sb.append(String.valueOf(0));
        sb.append(", errorMessage='");
        sb.append(this.errorMessage);
        sb.append("', contentSize=");
        sb.append(String.valueOf(0L));
        sb.append("]");
        return sb.toString();
    }

}
