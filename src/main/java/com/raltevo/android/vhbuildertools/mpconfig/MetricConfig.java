/*
 * Parses one JSON object describing a custom metric into public fields for name, index, type,
 * label and data type. Any key that is absent keeps its default, which is null for the strings and
 * 0 for index. A malformed string is logged rather than thrown, so construction never fails,
 * though fields read before the error stay set. Equality compares all five fields with null-safe
 * string checks, and the hash is built from the four strings, so metrics that are equal always
 * hash alike.
 */
package com.raltevo.android.vhbuildertools.mpconfig;

import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.text.StringFormatter;
import com.raltevo.android.vhbuildertools.util.ValueUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MetricConfig {
    public String name;
    /**
     * Stays 0 when the JSON has no "index" key or parsing stops before reaching it.
     */
    public int index = 0;
    public String type;
    public String label;
    public String dataType;

    public MetricConfig(String str) {
        // A null string leaves every field at its default and logs nothing.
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
                // already set by then, while type, label and dataType stay null.
                this.index = jsonObject.getInt("index");
            }
            if (jsonObject.has("type")) {
                this.type = jsonObject.getString("type");
            }
            if (jsonObject.has("label")) {
                this.label = jsonObject.getString("label");
            }
            if (jsonObject.has("dataType")) {
                this.dataType = jsonObject.getString("dataType");
            }
        } catch (JSONException e) {
            MPulseLog.logErrorWithException("MPConfigMetric", "JSONException from initWithJson", e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof MetricConfig)) {
            return false;
        }
        MetricConfig metricConfig = (MetricConfig) obj;
        if (metricConfig == null) {
            return false;
        }
        // Two nulls count as a match, but a null against a non-null does not; for example, a null
        // label against "" is unequal.
        boolean indexEquals = this.index == metricConfig.index;
        String str = this.name;
        boolean nameEquals = (str == null && metricConfig.name == null) || (str != null && str.equals(metricConfig.name));
        String str2 = this.type;
        boolean typeEquals = (str2 == null && metricConfig.type == null) || (str2 != null && str2.equals(metricConfig.type));
        String str3 = this.label;
        boolean labelEquals = (str3 == null && metricConfig.label == null) || (str3 != null && str3.equals(metricConfig.label));
        String str4 = this.dataType;
        return indexEquals && nameEquals && typeEquals && labelEquals && ((str4 == null && metricConfig.dataType == null) || (str4 != null && str4.equals(metricConfig.dataType)));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Leaving index out of the hash keeps it consistent with equals, because equal metrics
        // always share these four strings.
        return Arrays.hashCode(new Object[]{this.name, this.type, this.label, this.dataType});
    }

    @Override // java.lang.Object
    public final String toString() {
        // The beacon flag is always the fixed text "NO"; null fields print as "null".
        StringBuilder sb = StringFormatter.buildFromThree("[MPConfigMetric: beacon sent ", "NO", ", name= ");
        sb.append(this.name);
        sb.append(", index= ");
        sb.append(this.index);
        sb.append(", type= ");
        sb.append(this.type);
        sb.append(", label= ");
        sb.append(this.label);
        sb.append(", dataType= ");
        return ValueUtils.appendTwoStrings(sb, this.dataType, "]");
    }
}
