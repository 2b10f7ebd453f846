/*
 * Caches one string preference under a fixed non-empty key, reading it lazily from PreferenceStore
 * on the first getValue call and writing it through on setValue.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.content.SharedPreferences;

import com.raltevo.android.vhbuildertools.client.Preconditions;

public final class PreferenceValue {
    public boolean loaded;
    public final String key;
    public final PreferenceStore store;
    public String value;

    public PreferenceValue(PreferenceStore preferenceStore, String str, String str2) {
        this.store = preferenceStore;
        Preconditions.checkNotEmpty(str);
        this.key = str;
    }

    public final String getValue() {
        // Loads only once, so a missing key caches null and later calls don't read the preferences
        // again.
        if (!this.loaded) {
            this.loaded = true;
            PreferenceStore preferenceStore = this.store;
            this.value = preferenceStore.preferences().getString(this.key, null);
        }
        return this.value;
    }

    public final void setValue(String str) {
        PreferenceStore preferenceStore = this.store;
        SharedPreferences.Editor editor = preferenceStore.preferences().edit();
        editor.putString(this.key, str);
        // apply() commits in the background, while the cached value updates immediately.
        editor.apply();
        this.value = str;
    }
}
