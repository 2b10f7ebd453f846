/*
 * Holds a Cache created at construction and a Tracker that stays null until assigned. It also
 * holds a DecisionConfig that starts as a DecisionConfig.DecisionApi.
 */
package com.raltevo.android.vhbuildertools.config4;

import com.raltevo.android.vhbuildertools.storage.Cache;
import com.raltevo.android.vhbuildertools.tracking.Tracker;

public final class Settings2 {

    public final Cache cache;
    public Tracker connection;
    public DecisionConfig settings;

    public Settings2() {
        this.cache = new Cache();
        this.settings = new DecisionConfig.DecisionApi();
    }
}
