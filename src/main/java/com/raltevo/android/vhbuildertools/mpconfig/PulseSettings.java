/*
 * Holds an optional stop timeout and stop behavior, both null until a caller sets them, and
 * renders them into a fixed-format description.
 */
package com.raltevo.android.vhbuildertools.mpconfig;

import com.raltevo.android.vhbuildertools.text.StringFormatter;

public class PulseSettings {
    public Long timeout = null;
    public StopBehavior behavior = null;

    public enum StopBehavior {
        WAIT,
        TIMEOUT
    }

    @Override // java.lang.Object
    public final String toString() {
        StopBehavior stopBehavior = this.behavior;
        String str = "";
        // A null behavior prints as empty text after "Behavior="; WAIT prints "waitForStop" and
        // TIMEOUT prints "timeoutForStop".
        if (stopBehavior != null) {
            if (stopBehavior == StopBehavior.WAIT) {
                str = "waitForStop";
            } else if (stopBehavior == StopBehavior.TIMEOUT) {
                str = "timeoutForStop";
            }
        }
        StringBuilder sb = StringFormatter.buildFromThree("[MPulseSettings: Behavior=", str, ", Timeout=");
        // String.valueOf prints a null timeout as "null".
        sb.append(String.valueOf(this.timeout));
        // These remaining settings are fixed text and are not read from any field.
        sb.append(", MaxResources=null, ActionName=null, ViewGroup=null, abTestnull, CustomDimensions=null, NetworkRequestFilter=");
        sb.append("");
        sb.append(", StripQueryString=null]");
        return sb.toString();
    }
}
