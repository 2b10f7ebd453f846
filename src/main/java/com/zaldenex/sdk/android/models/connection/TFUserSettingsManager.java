package com.zaldenex.sdk.android.models.connection;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldenex.sdk.android.R;
import com.zaldenex.sdk.android.ZaldeNex;

public class TFUserSettingsManager {
    private static final String TAG = "TFUserSettingsManager";

    /**
     * Read once when the class loads, so TF must have a context before this class is first used.
     */
    private static SharedPreferences sharedPreferences = ZaldeNex.getContext().getSharedPreferences(ZaldeNex.getContext().getResources().getString(R.string.tf_preferences_key), Context.MODE_PRIVATE);
    /**
     * getUserSettingsQueryParam returns the "userSettings" query parameter built from the
     * stored user settings.
     *
     * @return String representing the "userSettings" query param
     */
    public static String getUserSettingsQueryParam() {
        // An empty value is sent when no settings are stored, giving "&userSettings=" with nothing
        // after it. The value is not URL-encoded.
        return "&userSettings=" + sharedPreferences.getString(ZaldeNex.getContext().getResources().getString(R.string.tf_user_settings_key), "");
    }

    /**
     * setUserSettings sets the userSettings in the SharedPreferences to the passed in string
     *
     * @param userSettings New user settings
     */
    public static void setUserSettings(String userSettings) {
        // apply writes asynchronously, but later reads through the same SharedPreferences see the
        // new value at once.
        sharedPreferences.edit().putString(ZaldeNex.getContext().getResources().getString(R.string.tf_user_settings_key), userSettings).apply();
    }

}
