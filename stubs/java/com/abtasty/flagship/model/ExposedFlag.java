// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
// The flag a visitor was exposed to, as handed to the config's onVisitorExposed listener.
package com.abtasty.flagship.model;

public class ExposedFlag<T> {
    private final String key;
    private final T value;
    private final FlagMetadata metadata;

    public ExposedFlag(String key, T value, FlagMetadata metadata) {
        this.key = key;
        this.value = value;
        this.metadata = metadata;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public FlagMetadata getMetadata() {
        return metadata;
    }
}
