/*
 * Parses one JSON custom-timer entry into name, index, type and label. Missing keys keep their
 * defaults, which are null for the strings and 0 for index. A malformed string is logged, not
 * thrown, so fields read before the error stay set. Equality covers all four fields with null-safe
 * string checks, and the hash uses the three strings.
 */
package com.raltevo.android.vhbuildertools.mpconfig;

import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.util.ValueUtils;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class TimerConfig {
    public String name;
    /**
     * Stays 0 when the key is absent or parsing fails before reaching it.
     */
    public int index = 0;
    public String type;
    public String label;

    public TimerConfig(String str) {
        if (str == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has("name")) {
                this.name = jsonObject.getString("name");
            }
            if (jsonObject.has("index")) {
                // getInt throws JSONException when the value cannot be read as a number; name is
                // kept, while type and label stay null.
                this.index = jsonObject.getInt("index");
            }
            if (jsonObject.has("type")) {
                this.type = jsonObject.getString("type");
            }
            if (jsonObject.has("label")) {
                this.label = jsonObject.getString("label");
            }
        } catch (JSONException e) {
            MPulseLog.logErrorWithException("MPConfigTimer", "JSONException from initWithJson", e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof TimerConfig)) {
            return false;
        }
        TimerConfig timerConfig = (TimerConfig) obj;
        if (timerConfig == null) {
            return false;
        }
        // Two nulls count as a match; a null against a non-null does not.
        boolean indexEquals = this.index == timerConfig.index;
        String str = this.name;
        boolean nameEquals = (str == null && timerConfig.name == null) || (str != null && str.equals(timerConfig.name));
        String str2 = this.type;
        boolean typeEquals = (str2 == null && timerConfig.type == null) || (str2 != null && str2.equals(timerConfig.type));
        String str3 = this.label;
        return indexEquals && nameEquals && typeEquals && ((str3 == null && timerConfig.label == null) || (str3 != null && str3.equals(timerConfig.label)));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Leaving index out of the hash is consistent with equals, because equal timers always
        // share these three strings.
        return Arrays.hashCode(new Object[]{this.name, this.type, this.label});
    }

    @Override // java.lang.Object
    public final String toString() {
        // Both responder flags are the fixed text "NO" and the beacon is always printed as null;
        // the fields follow, and nulls print as "null".
        StringBuilder sb = ExpressionHelpers.buildFromFive("[MPConfigTimer: hasStartTimerResponderInjected ", "NO", "hasEndTimerResponderInjected ", "NO", ", beacon= null, name= ");
        sb.append(this.name);
        sb.append(", index= ");
        sb.append(this.index);
        sb.append(", type= ");
        sb.append(this.type);
        sb.append(", label= ");
        return ValueUtils.appendTwoStrings(sb, this.label, "]");
    }
}
