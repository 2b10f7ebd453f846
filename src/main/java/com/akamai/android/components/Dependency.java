package com.akamai.android.components;

/** A type a component needs from the container before its factory runs. */
public class Dependency {
    private final Class<?> type;
    private final boolean required;

    private Dependency(Class<?> type, boolean required) {
        this.type = type;
        this.required = required;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(type, true);
    }

    public Class<?> getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }
}
