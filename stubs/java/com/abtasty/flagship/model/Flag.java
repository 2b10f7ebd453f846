// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
// value(default) answers the flag's value from the visitor's last fetchFlags(), or the default when
// the flag was not fetched or its value is of another type than the default.
package com.abtasty.flagship.model;

import com.abtasty.flagship.visitor.Visitor;

public class Flag {
    private final String key;
    private final Visitor visitor;

    public Flag(String key) {
        this(key, null);
    }

    public Flag(String key, Visitor visitor) {
        this.key = key;
        this.visitor = visitor;
    }

    public String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T value(T defaultValue) {
        Object value = visitor == null ? null : visitor.getFlagValue(key);
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (T) value;
    }
}
