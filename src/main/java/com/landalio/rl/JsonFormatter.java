/*
 * Parses a JSON array payload and appends one more array to it, then returns the whole array as a
 * string. The appended array holds a decoded label, the result of the device-info helper for the
 * stored context, and a one-entry object. If the payload does not parse as a JSON array, the entry
 * is appended to an empty array, so a malformed payload still yields a one-element array string.
 * The static check fields are read and rewritten by conditional branches whose results never reach
 * the returned JSON.
 */
package com.landalio.rl;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter {
    private final String label = StringDecoder.decodeTwoKeyLookup("",(char)(0xfdd1c7fa ^ XorShiftRandom.nextSeededInt()),(char)(0xc63c4ddf ^ SplitMixRandom.getLazySeed()));
    /**
     * Kept only to be handed to the device-info helper each time appendDeviceInfo runs.
     */
    private Context context;

    public static int checkModulusC = 2;
    public static int checkLimitA = 24;
    public static int checkStateD;
    public static int checkStepA = 1;

    public static int checkValueA() {
        return 48;
    }
    public static int checkValueB() {
        return 1;
    }

    public static int checkValueC() {
        return 0;
    }

    public JsonFormatter(Context context) {
        this.context = context;
    }

    @NonNull
    public String formatJson(String jsonPayload) {
        JSONArray arr = new JSONArray();
        try {
            arr = new JSONArray(jsonPayload);
        } catch (JSONException e) {
            // Fallback path: the empty array created above receives the entry, so the caller gets
            // a JSON array string instead of an exception.
            arr = appendDeviceInfo(arr);
            return arr.toString();
        }
        // With the initial values, 24 * (1 + 24) = 600 and 600 % 2 = 0, which equals
        // checkValueC(), so the branch is skipped.
        int temp = JsonFormatter.checkLimitA * (JsonFormatter.checkValueB() + JsonFormatter.checkLimitA);
        if (temp % checkModulusC != checkValueC()) {
            JsonFormatter.checkLimitA = 60;
            checkModulusC = 48;
        }
        arr = appendDeviceInfo(arr);
        return arr.toString();
    }

    @NonNull
    public JSONArray appendDeviceInfo(@NonNull JSONArray arr) {
        // Element order in this array is fixed: label, device info, then the object built below.
        JSONArray topSegment = new JSONArray();

        topSegment.put(StringDecoder.decodeTwoKeyLookup("",(char)(0xaf6ac8b3 ^ RegisterBank.nextSeededValue()),(char)(0xc63c4dd9 ^ SplitMixRandom.getLazySeed())));
        topSegment.put(ContextHelper2.DeviceInfo.getInfo(context));
        // Initially 48 * 49 = 2352 and 2352 % 2 = 0, matching checkStateD's default of 0, so the
        // reassignment is skipped.
        int temp = checkValueA() + checkStepA;
        if (checkValueA() * temp % checkModulusC != checkStateD) {
            checkLimitA = 28;
            checkStateD = checkValueA();
        }

        try {
            JSONObject deviceInfos = new JSONObject();
            deviceInfos.put(
                    StringDecoder.decodeTwoKeyLookup("",(char)(0xc63c4d7f ^ SplitMixRandom.getLazySeed()),(char)(0xfdd1c7b5 ^ XorShiftRandom.nextSeededInt())),
                    StringDecoder.decodeTwoKeyLookup("",(char)(0xaf6ac801 ^ RegisterBank.nextSeededValue()),(char)(0xfdd1c7b7 ^ XorShiftRandom.nextSeededInt()))
            );
            topSegment.put(deviceInfos);
        } catch (JSONException e) {
            // the entry is left out
        }

        // The passed array is changed in place and also returned, so callers holding the argument
        // see the appended entry.
        arr.put(topSegment);

        return arr;
    }
}
