package com.akamai.android.components;

/** Gives a component's factory the components it depends on. */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
