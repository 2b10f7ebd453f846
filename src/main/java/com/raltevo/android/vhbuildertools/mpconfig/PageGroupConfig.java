/*
 * Parses one JSON page-group entry into name, index, type, label and an ignore flag. Two optional
 * values are stored in a map under the keys "parameter1" and "parameter2". Parse errors are
 * logged, not thrown, and fields after the failing key keep their defaults. Equality covers index,
 * name, type and label, and the hash covers the three strings, so groups that differ only in
 * ignore or parameters compare equal.
 */
package com.raltevo.android.vhbuildertools.mpconfig;

import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.text.StringFormatter;
import com.raltevo.android.vhbuildertools.util.ValueUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PageGroupConfig {
    public String name;
    /**
     * Defaults to false when the key is missing or parsing stops before it.
     */
    public boolean ignore = false;
    public int index = 0;
    public String type;
    public String label;
    /**
     * Stays null for null input or when parsing fails before the map is created; otherwise the map
     * holds only the parameter keys that are present.
     */
    public HashMap parameters = null;

    public PageGroupConfig(String str) {
        if (str == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has("name")) {
                this.name = jsonObject.getString("name");
            }
            if (jsonObject.has("index")) {
                this.index = jsonObject.getInt("index");
            }
            if (jsonObject.has("type")) {
                this.type = jsonObject.getString("type");
            }
            if (jsonObject.has("label")) {
                this.label = jsonObject.getString("label");
            }
            if (jsonObject.has("ignore")) {
                this.ignore = jsonObject.getBoolean("ignore");
            }
            // Created only after the scalar fields are read, so a failure at "ignore" or earlier
            // leaves parameters null rather than empty.
            this.parameters = new HashMap();
            if (jsonObject.has("parameter1")) {
                this.parameters.put("parameter1", jsonObject.getString("parameter1"));
            }
            if (jsonObject.has("parameter2")) {
                this.parameters.put("parameter2", jsonObject.getString("parameter2"));
            }
        } catch (JSONException e) {
            MPulseLog.logErrorWithException("MPConfigPageGroup", "JSONException from initWithJson", e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PageGroupConfig)) {
            return false;
        }
        PageGroupConfig pageGroupConfig = (PageGroupConfig) obj;
        if (pageGroupConfig == null) {
            return false;
        }
        // Strings match when both are null or both are equal; a null against a non-null fails.
        boolean indexEquals = this.index == pageGroupConfig.index;
        String str = this.name;
        boolean nameEquals = (str == null && pageGroupConfig.name == null) || (str != null && str.equals(pageGroupConfig.name));
        String str2 = this.type;
        boolean typeEquals = (str2 == null && pageGroupConfig.type == null) || (str2 != null && str2.equals(pageGroupConfig.type));
        String str3 = this.label;
        return indexEquals && nameEquals && typeEquals && ((str3 == null && pageGroupConfig.label == null) || (str3 != null && str3.equals(pageGroupConfig.label)));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Leaving out index, ignore and parameters keeps the hash consistent with equals, because
        // equal groups share these three strings.
        return Arrays.hashCode(new Object[]{this.name, this.type, this.label});
    }

    @Override // java.lang.Object
    public final String toString() {
        // The description has a fixed "NO" responder flag and omits the ignore flag and
        // parameters.
        StringBuilder sb = StringFormatter.buildFromThree("[MPConfigPageGroup: hasResponderInjected=", "NO", ", name= ");
        sb.append(this.name);
        sb.append(", index= ");
        sb.append(this.index);
        sb.append(", type= ");
        sb.append(this.type);
        sb.append(", label= ");
        return ValueUtils.appendTwoStrings(sb, this.label, "]");
    }
}
