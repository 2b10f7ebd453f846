/*
 * Turns a failed HTTP response from the FLEX API into a FlexException subclass. A 401 whose body
 * mentions response, rmsg and Authentication becomes a security exception. Otherwise the body is
 * parsed as JSON, and its message, reason and details are folded into one HTTP error exception.
 * The correlation id comes from the response header, but a correlationId field in the body takes
 * precedence.
 */
package com.raltevo.android.vhbuildertools.flex;

import com.selmezo.flex.android.FlexException;
import com.raltevo.android.vhbuildertools.http.HttpResponse;
import com.raltevo.android.vhbuildertools.json.JsonArray;
import com.raltevo.android.vhbuildertools.json.JsonObject;

import java.util.List;

public final class FlexErrorMapper {
    /**
     * time is stamped only on the security exception; the HTTP error path records the current
     * wall-clock time instead.
     */
    public static FlexException.FlexBaseException toFlexException(HttpResponse response, long time) {
        String correlationId = null;
        // Only the first header value is used; a missing or empty list leaves correlationId null.
        List headerList = (List) response.headers.get("v-c-correlation-id");
        if (headerList != null && !headerList.isEmpty()) {
            correlationId = (String) headerList.get(0);
        }
        int responseCode = response.statusCode;
        String body = response.body;
        // The status must be 401 and all three substrings must appear; a 401 without them falls
        // through to JSON parsing.
        if (responseCode == 401
                && (body.contains("response") && body.contains("rmsg"))
                && (body.contains("Authentication"))) {
            return new FlexException.FlexSecurityException(
                    "CyberSource GateKeeper Authentication Error",
                    correlationId, time);
        }
        try {
            if (body == null || body.length() <= 0) {
                throw new FlexException.FlexInternalException("JSON body must not be empty");
            }
            JsonObject json = new JsonObject(body);
            // Each optional key is checked with containsKey first, so absent fields fall back to
            // their defaults.
            if (json.map.containsKey("correlationId")) {
                correlationId = json.getString("correlationId");
            }
            String message = "no message";
            if (json.map.containsKey("message")) {
                message = json.getString("message");
            }
            String reason = "no reason";
            if (json.map.containsKey("reason")) {
                reason = json.getString("reason");
            }
            JsonArray details;
            if (json.map.containsKey("details")) {
                Object jsonObject = json.get("details");
                // details must be a JsonArray; any other type raises the exception caught below,
                // which is rethrown as an internal error.
                if (!(jsonObject instanceof JsonArray)) {
                    throw new com.selmezo.flex.android.c.b(
                            "JSONObject["
                                    + JsonObject.quote("details") + "] is not a JSONArray."
                    );
                }
                details = ((JsonArray) jsonObject);
            } else {
                // Missing details are shown as an empty JsonArray.
                details = new JsonArray();
            }

            int httpStatusCode = responseCode;
            long httpTimestamp = System.currentTimeMillis();
            // E.g. message "Bad input", reason "INVALID_DATA" and no details give "Bad input
            // (INVALID_DATA), details: " followed by the empty array's string form and a period.
            return new FlexException.FlexHttpErrorException(message
                    + " (" + reason + ")"
                    + ", details: " + details + ".",
                    httpStatusCode, correlationId, httpTimestamp);
        } catch (com.selmezo.flex.android.c.b e) {
            // The parse error is thrown rather than returned, with the original message kept
            // inside square brackets.
            throw new FlexException.FlexInternalException("Error parsing FLEX API error response: [" + e.getMessage() + "]");
        }
    }
}
