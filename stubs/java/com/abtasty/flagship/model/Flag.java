// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
// No flag is ever fetched, so value(default) answers the default.
package com.abtasty.flagship.model;

public class Flag {
    private final String key;

    public Flag(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public <T> T value(T defaultValue) {
        return defaultValue;
    }
}
