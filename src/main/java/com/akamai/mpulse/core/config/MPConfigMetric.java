/*
 * Holds one custom metric definition parsed from a JSON object string, plus two runtime flags
 * (beacon sent, responder injected) that callers set later. The constructor runs initWithJson,
 * which reads name, index, type, label and dataType and then clears both flags. Equality compares
 * only the five parsed values, so two metrics built from the same JSON are equal whatever their
 * flags. MPConfigPageParams.deepCopy relies on this to carry the flags from an old metric onto a
 * re-parsed one.
 */
package com.akamai.mpulse.core.config;

import com.akamai.android.sdk.Logger;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MPConfigMetric {
    private static final String LOG_TAG = "MPConfigMetric";
    private boolean _beaconSent;
    private String  _dataType;
    private boolean _hasResponderInjected;
    private int     _index;
    private String  _label;
    private String  _name;
    private String  _type;

    public MPConfigMetric(String jsonString) {
        initWithJson(jsonString);
    }

    /**
     * A null string returns before any field is touched, leaving every value at its Java default:
     * null strings, index 0 and both flags false. Keys missing from the JSON also yield null or 0.
     * If parsing fails partway, for example when "index" holds a non-numeric string, the fields
     * read before the failure keep their values, the later ones stay null, and the error is only
     * logged.
     */
    private void initWithJson(String jsonString) {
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
            _dataType = (jsonObject.has("dataType"))
                            ? jsonObject.getString("dataType")
                            : null;
        } catch (JSONException e) {
            Logger.e("AkaSdkLogger-mpulse", "MPConfigMetric JSONException from initWithJson",
                     e);
        }

        // This sits after the try block, so the flags are cleared even when parsing failed.
        _hasResponderInjected = false;
        _beaconSent = false;
    }

    public boolean equals(Object toCompare) {
        if (toCompare instanceof MPConfigMetric) {
            return isEqualToMetric((MPConfigMetric) toCompare);
        }
        return false;
    }

    public boolean getBeaconSent() {
        return _beaconSent;
    }

    public String getDataType() {
        return _dataType;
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

    public boolean hasResponderInjected() {
        return _hasResponderInjected;
    }

    /**
     * Index is left out of the hash but is part of equality. Objects that are equal share name,
     * type, label and dataType, so their hashes still match.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[] {_name, _type, _label, _dataType});
    }

    /**
     * Each string field matches when both sides are null or both hold equal text, and the index
     * must be identical. The beacon-sent and responder flags are not compared, so a metric whose
     * beacon was sent still equals a freshly parsed copy.
     */
    public boolean isEqualToMetric(MPConfigMetric metric) {

        if (metric == null) return false;

        boolean areEqual;
        boolean valuesMatch = false;
        boolean indexMatch = false;
        boolean nameMatch = false;
        boolean typeMatch = false;
        boolean labelMatch = false;
        boolean dataTypeMatch = false;

        indexMatch = (_index == metric.getIndex());

        if (_name == null && metric.getName() == null) {
            nameMatch = true;
        } else if (_name != null && _name.equals(metric.getName())) {
            nameMatch = true;
        }

        if (_type == null && metric.getType() == null) {
            typeMatch = true;
        } else if (_type != null && _type.equals(metric.getType())) {
            typeMatch = true;
        }

        if (_label == null && metric.getLabel() == null) {
            labelMatch = true;
        } else if (_label != null && _label.equals(metric.getLabel())) {
            labelMatch = true;
        }

        if (_dataType == null && metric.getDataType() == null) {
            dataTypeMatch = true;
        } else if (_dataType != null && _dataType.equals(metric.getDataType())) {
            dataTypeMatch = true;
        }

        valuesMatch = (indexMatch && nameMatch && typeMatch && labelMatch &&
                       dataTypeMatch);
        areEqual = valuesMatch;
        return areEqual;
    }

    public void setBeaconSent(boolean beaconSent) {
        _beaconSent = beaconSent;
    }

    public void setHasResponderInjected(boolean hasInjectedResponder) {
        _hasResponderInjected = hasInjectedResponder;
    }

    public String toString() {
        return "[MPConfigMetric: beacon sent " + ((_beaconSent) ? "YES" : "NO") +
               ", name= " + _name + ", index= " + _index + ", type= " + _type +
               ", label= " + _label + ", dataType= " + _dataType + "]";
    }
}
