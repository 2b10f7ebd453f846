package com.akamai.android.components;

/** Name and version of an SDK module. */
public class ComponentInfo {
    private final String name;
    private final String version;

    public ComponentInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "[" + name + " " + version + "]";
    }
}
