/*
 * Holds a primary and an auxiliary string that can be read from a JSON object and written back as
 * JSON text.
 */
package com.raltevo.android.vhbuildertools.feedback;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PrimaryAuxiliaryPair implements Serializable {
    private String auxiliary;
    private String primary;

    public PrimaryAuxiliaryPair(String primary, String auxiliary) {
        this.primary = primary;
        this.auxiliary = auxiliary;
    }

    public PrimaryAuxiliaryPair(JSONObject object) {
        try {
            // A missing key or a JSON null leaves the field null rather than causing an error.
            if (object.has("primary") && !object.isNull("primary")) {
                this.primary = object.getString("primary");
            }
            if (object.has("auxiliary") && !object.isNull("auxiliary")) {
                this.auxiliary = object.getString("auxiliary");
            }
        } catch (JSONException e) {
            Logger2.error(e.getMessage());
        }
    }

    public final String getPrimary() {
        return this.primary;
    }

    public final String getAuxiliary() {
        return this.auxiliary;
    }

    public final String toJson() {
        try {
            // Each field goes through JsonUtils.quote and the pieces are joined by hand in a fixed
            // order, primary first.
            return "{\"primary\":" + JsonUtils.quote(this.primary) + ",\"auxiliary\":" + JsonUtils.quote(this.auxiliary) + "}";
        } catch (Exception e) {
            Logger2.error(e.getMessage());
            // Callers get an empty string, not valid JSON, when building fails.
            return "";
        }
    }
}
