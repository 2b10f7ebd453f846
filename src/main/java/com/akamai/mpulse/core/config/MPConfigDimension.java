package com.akamai.mpulse.core.config;

import com.akamai.android.sdk.Logger;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One custom dimension parsed from the config JSON. Equality is by value; the beacon-sent and
 * responder flags are excluded from it.
 */
public class MPConfigDimension {

    private static final String LOG_TAG = "MPConfigDimension";
    public static final int MAX = 10;

    private int _index;
    private String _type;
    private String _label;
    private String _dataType;
    private boolean _hasResponderInjected;
    private boolean _beaconSent;
    private String _name;
    private String _pageGroup;

    /**
     * Constructor for MPConfigDimension
     *
     * @param jsonString a json string that describes the mpconfig dimension
     */
    public MPConfigDimension(String jsonString) {
        initWithJson(jsonString);
    }

    /**
     * Initialize a MPConfigDimension object with a json string
     *
     * @param jsonString a json string that describes the mpconfig dimension
     */
    private void initWithJson(String jsonString) {
        // A null string leaves every field at its default, including the two flags, which are
        // otherwise reset below.
        if (jsonString == null) {
            return;
        }
        // Absent keys become null, or 0 for the index. A JSON error partway leaves the fields that
        // were already parsed set and the rest at their defaults.
        try {
            JSONObject json = new JSONObject(jsonString);
            _name          = json.has("name") ? json.getString("name") : null;
            _index         = json.has("index") ? json.getInt("index") : 0;
            _type          = json.has("type") ? json.getString("type") : null;
            _label         = json.has("label") ? json.getString("label") : null;
            _dataType      = json.has("dataType") ? json.getString("dataType") : null;
            _pageGroup     = json.has("pageGroup") ? json.getString("pageGroup") : null;
        } catch (JSONException e) {
            Logger.e("AkaSdkLogger-mpulse", "MPConfigDimension JSONException from initWithJson", e);
        }
        _hasResponderInjected = false;
        _beaconSent           = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof MPConfigDimension)) {
            return false;
        }

        MPConfigDimension otherDimension = (MPConfigDimension) obj;

        return isEqualToDimension(otherDimension);
    }

    /**
     * whether a beacon was sent to mpulse for this dimension
     *
     * @return whether a beacon was sent
     */
    public boolean getBeaconSent() {
        return _beaconSent;
    }

    /**
     * get the dimension data type
     *
     * @return a string of the dimension data type
     */
    public String getDataType() {
        return _dataType;
    }

    /**
     * get the dimension index
     *
     * @return int of dimension index
     */
    public int getIndex() {
        return _index;
    }

    /**
     * get name label of the dimension
     *
     * @return string of name label
     */
    public String getLabel() {
        return _label;
    }

    /**
     * get the name of the dimension
     *
     * @return string of dimension name
     */
    public String getName() {
        return _name;
    }

    /**
     * get page group of the dimension
     *
     * @return string of page group
     */
    public String getPageGroup() {
        return _pageGroup;
    }

    /**
     * get type of the dimension
     *
     * @return string of type
     */
    public String getType() {
        return _type;
    }

    /**
     * Was this dimension used in an injector responder
     *
     * @return boolean status was used in an injector responder
     */
    public boolean hasResponderInjected() {
        return _hasResponderInjected;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // The index is left out of the hash but checked in equals. Dimensions that are equal still
        // hash alike, while those differing only by index share a hash.
        Object[] data = {
                _name,
                _type,
                _label,
                _dataType,
                _pageGroup
        };
        return Arrays.hashCode(data);
    }

    /**
     * is the dimension equal to another
     *
     * @param dimension another dimension
     * @return boolean dimensions are equal
     */
    public boolean isEqualToDimension(MPConfigDimension dimension) {
        if (dimension == null) {
            return false;
        }

        boolean indexEquality    = _index == dimension.getIndex();
        // Two nulls count as equal. Exactly one null, or differing strings, count as unequal. The
        // same rule applies to each field below.
        boolean nameEquality     = (_name != null || dimension.getName() != null) ? (_name != null && _name.equals(dimension.getName())) : true;
        boolean typeEquality     = (_type != null || dimension.getType() != null) ? (_type != null && _type.equals(dimension.getType())) : true;
        boolean labelEquality    = (_label != null || dimension.getLabel() != null) ? (_label != null && _label.equals(dimension.getLabel())) : true;
        boolean datatypeEquality = (_dataType != null || dimension.getDataType() != null) ? (_dataType != null && _dataType.equals(dimension.getDataType())) : true;
        boolean pageGroupEquality = (_pageGroup != null || dimension.getPageGroup() != null) ? (_pageGroup != null && _pageGroup.equals(dimension.getPageGroup())) : true;

        return indexEquality && nameEquality && typeEquality && labelEquality && datatypeEquality && pageGroupEquality;
    }

    /**
     * Set whether a beacon was sent for this dimension
     *
     * @param beaconSent status of a beacon being sent
     */
    public void setBeaconSent(boolean beaconSent) {
        _beaconSent = beaconSent;
    }

    /**
     * Set this if a injector responds on this dimension.
     *
     * @param hasResponderInjected status of the a responder injected on this dimension
     */
    public void setHasResponderInjected(boolean hasResponderInjected) {
        _hasResponderInjected = hasResponderInjected;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[MPConfigDimension: beacon sent ").append(_beaconSent ? "YES" : "NO");
        builder.append(", pageGroup= ").append(_pageGroup);
        builder.append(", name= ").append(_name);
        builder.append(", index= ").append(_index);
        builder.append(", type= ").append(_type);
        builder.append(", label= ").append(_label);
        builder.append(", dataType= ").append(_dataType);
        builder.append("]");
        return builder.toString();
    }
}
