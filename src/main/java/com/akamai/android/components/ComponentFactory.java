package com.akamai.android.components;

/** Builds a component's instance from its dependencies. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
