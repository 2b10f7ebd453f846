/*
 * Holds one custom timer definition parsed from JSON (name, index, type, label) together with
 * runtime state that callers set later. That state is a pair of separate responder flags for the
 * start and end of the timer, and an attached MPApiCustomTimerBeacon. Equality covers only the
 * four parsed values. This lets MPConfigPageParams.deepCopy find an old timer equal to a re-parsed
 * one and move its flags and beacon across.
 */
package com.akamai.mpulse.core.config;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPApiCustomTimerBeacon;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MPConfigTimer {
    private static final String LOG_TAG = "MPConfigTimer";
    /**
     * initWithJson never touches this, so re-parsing keeps any beacon already set; only setBeacon
     * changes it.
     */
    private MPApiCustomTimerBeacon _beacon;
    private boolean _hasEndTimerResponderInjected;
    private boolean _hasStartTimerResponderInjected;
    private int     _index;
    private String  _label;
    private String  _name;
    private String  _type;

    public MPConfigTimer(String jsonString) {
        initWithJson(jsonString);
    }

    public boolean equals(Object toCompare) {
        if (toCompare instanceof MPConfigTimer) {
            return isEqualToTimer((MPConfigTimer) toCompare);
        }
        return false;
    }

    public MPApiCustomTimerBeacon getBeacon() {
        return _beacon;
    }

    public int getIndex() {
        return _index;
    }

    public String getLabel() {
        return _label;
    }

    public String getName() {
        return _name;
    }

    public String getType() {
        return _type;
    }

    public boolean hasEndTimerResponderInjected() {
        return _hasEndTimerResponderInjected;
    }

    public boolean hasStartTimerResponderInjected() {
        return _hasStartTimerResponderInjected;
    }

    /**
     * Index is excluded from the hash but required by equality, so equal timers still hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[] {_name, _type, _label});
    }

    /**
     * This method is public and may run again. A null string returns and keeps everything.
     * Otherwise each field is overwritten, with absent keys becoming null or 0, and both responder
     * flags are reset. The reset happens even when a JSONException stops parsing partway and
     * leaves later fields at their previous values.
     */
    public void initWithJson(String jsonString) {
        if (jsonString == null) return;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            _name = (jsonObject.has("name")) ? jsonObject.getString("name") : null;
            _index = (jsonObject.has("index")) ? jsonObject.getInt("index") : 0;
            _type =
                (jsonObject.has("type")) ? jsonObject.getString("type") : null;
            _label =
                (jsonObject.has("label")) ? jsonObject.getString("label")
                                          : null;
        } catch (JSONException e) {
            Logger.e("AkaSdkLogger-mpulse", "MPConfigTimer JSONException from initWithJson",
                     e);
        }

        _hasStartTimerResponderInjected = false;
        _hasEndTimerResponderInjected = false;
    }

    /**
     * Fields are compared null-safely: two nulls match, and a null against a string does not. The
     * index must be identical, and the two responder flags and the beacon are ignored.
     */
    public boolean isEqualToTimer(MPConfigTimer timer) {
        boolean result;

        if (timer == null) return false;

        boolean areEqual;
        boolean valuesMatch = false;
        boolean indexMatch = false;
        boolean nameMatch = false;
        boolean typeMatch = false;
        boolean labelMatch = false;

        indexMatch = (_index == timer.getIndex());
        if (_name == null && timer.getName() == null) {
            nameMatch = true;
        } else if (_name != null && _name.equals(timer.getName())) {
            nameMatch = true;
        }
        if (_type == null && timer.getType() == null) {
            typeMatch = true;
        } else if (_type != null && _type.equals(timer.getType())) {
            typeMatch = true;
        }
        if (_label == null && timer.getLabel() == null) {
            labelMatch = true;
        } else if (_label != null && _label.equals(timer.getLabel())) {
            labelMatch = true;
        }

        valuesMatch =
            (indexMatch && nameMatch && typeMatch && labelMatch);
        areEqual = valuesMatch;
        result = areEqual;
        return result;
    }

    public void setBeacon(MPApiCustomTimerBeacon beacon) {
        _beacon = beacon;
    }

    public void setHasEndTimerResponderInjected(boolean hasInjectedResponder) {
        _hasEndTimerResponderInjected = hasInjectedResponder;
    }

    public void setHasStartTimerResponderInjected(boolean hasInjectedResponder) {
        _hasStartTimerResponderInjected = hasInjectedResponder;
    }

    /**
     * Reports both responder flags, then the beacon through its own toString (or "null" when
     * unset), then the parsed fields.
     */
    public String toString() {
        return "[MPConfigTimer: hasStartTimerResponderInjected " +
                ((_hasStartTimerResponderInjected) ? "YES" : "NO") +
                "hasEndTimerResponderInjected " +
                ((!_hasEndTimerResponderInjected) ? "NO" : "YES") +
                ", beacon= " + _beacon + ", name= " + _name +
                ", index= " + _index + ", type= " + _type + ", label= " +
                _label + "]";
    }
}
