/*
 * Holds one page group definition parsed from JSON: name, index, type, label, an ignore flag and
 * up to two named parameters. It also carries a responder-injected flag that callers set after
 * parsing. Equality uses index, name, type and label only; the ignore flag, the parameters and the
 * responder flag play no part. This lets MPConfigPageParams.deepCopy match an old group to its
 * re-parsed copy and move the flag across.
 */
package com.akamai.mpulse.core.config;

import com.akamai.android.sdk.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MPConfigPageGroup {
    private static final String LOG_TAG = "MPConfigPageGroup";
    private boolean _hasResponderInjected;
    private int     _index;
    private String  _label;
    private String  _name;
    /**
     * Keys are only "parameter1" and/or "parameter2"; no other JSON keys are copied in.
     */
    private Map<String, String> _pageGroupParameters;
    private boolean             _shouldIgnore;
    private String              _type;

    public MPConfigPageGroup(String jsonString) {
        initWithJson(jsonString);
    }

    public boolean equals(Object toCompare) {
        if (toCompare instanceof MPConfigPageGroup) {
            return isEqualToPageGroup((MPConfigPageGroup) toCompare);
        }
        return false;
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

    public Map<String, String> getPageGroupParameters() {
        return _pageGroupParameters;
    }

    public String getType() {
        return _type;
    }

    public boolean hasResponderInjected() {
        return _hasResponderInjected;
    }

    /**
     * Index is excluded from the hash but required by equality, so equal groups still hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[] {_name, _type, _label});
    }

    /**
     * This method is public, so it may run again on an existing object. A null string returns
     * early and keeps all current values. A non-null string overwrites each field, setting absent
     * keys to null, 0 or false. A JSONException is logged; fields read before the failure are
     * updated and the rest keep their earlier values. The responder flag is reset in every
     * non-null case, including failures.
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
            // A missing "ignore" key means the group is not ignored.
            _shouldIgnore = (jsonObject.has("ignore"))
                                ? jsonObject.getBoolean("ignore")
                                : false;

            // A new map replaces any map given earlier through setPageGroupParameters, so
            // parameters from a previous parse or setter never linger.
            _pageGroupParameters = new HashMap<String, String>();

            if (jsonObject.has("parameter1")) {
                _pageGroupParameters.put("parameter1",
                                         jsonObject.getString("parameter1"));
            }
            if (jsonObject.has("parameter2")) {
                _pageGroupParameters.put("parameter2",
                                         jsonObject.getString("parameter2"));
            }
        } catch (JSONException e) {
            Logger.e("AkaSdkLogger-mpulse",
                     "MPConfigPageGroup JSONException from initWithJson", e);
        }

        _hasResponderInjected = false;
    }

    /**
     * Two nulls match and a null against a string does not; the index must be identical. The
     * ignore flag, parameters and responder flag are not compared.
     */
    public boolean isEqualToPageGroup(MPConfigPageGroup pageGroup) {
        boolean result;
        boolean indexMatch = false;
        boolean labelMatch = false;
        boolean nameMatch = false;
        boolean typeMatch = false;
        boolean valuesMatch = false;

        if (pageGroup == null) return false;

        indexMatch = (_index == pageGroup.getIndex());

        if (_name == null && pageGroup.getName() == null) {
            nameMatch = true;
        } else if (_name != null && _name.equals(pageGroup.getName())) {
            nameMatch = true;
        }

        if (_type == null && pageGroup.getType() == null) {
            typeMatch = true;
        } else if (_type != null && _type.equals(pageGroup.getType())) {
            typeMatch = true;
        }

        if (_label == null && pageGroup.getLabel() == null) {
            labelMatch = true;
        } else if (_label != null && _label.equals(pageGroup.getLabel())) {
            labelMatch = true;
        }

        valuesMatch =
            (indexMatch && nameMatch && typeMatch && labelMatch);
        result = valuesMatch;
        return result;
    }

    public void setHasResponderInjected(boolean hasInjectedResponder) {
        _hasResponderInjected = hasInjectedResponder;
    }

    public void setPageGroupParameters(Map<String, String> pageGroupParameters) {
        _pageGroupParameters = pageGroupParameters;
    }

    public boolean shouldIgnore() {
        return _shouldIgnore;
    }

    public String toString() {
        return "[MPConfigPageGroup: hasResponderInjected=" +
               ((_hasResponderInjected) ? "YES" : "NO") + ", name= " + _name +
               ", index= " + _index + ", type= " + _type + ", label= " +
               _label + "]";
    }
}
