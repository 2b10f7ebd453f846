/*
 * Caches one long stored under a non-empty key in the SharedPreferences of a PreferencesStore. get
 * loads the stored value once, using defaultValue when the key is absent, and returns the cached
 * field after that. set writes through with apply and updates the cache.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.content.SharedPreferences;

import com.raltevo.android.vhbuildertools.client.Checks;

public final class LongPreference {
    public boolean loaded;
    public final String key;
    public final long defaultValue;
    public long value;
    public final PreferencesStore preferences;

    public LongPreference(PreferencesStore preferences, String key, long defaultValue) {
        this.preferences = preferences;
        Checks.requireNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long get() {
        // The loaded flag is set before reading, so later calls skip the preferences lookup.
        if (!this.loaded) {
            this.loaded = true;
            PreferencesStore store = this.preferences;
            this.value = store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void set(long value) {
        PreferencesStore store = this.preferences;
        SharedPreferences.Editor edit = store.getPreferences().edit();
        edit.putLong(this.key, value);
        // apply writes to disk asynchronously, so the cached field is updated here to keep get
        // consistent.
        edit.apply();
        this.value = value;
    }
}
