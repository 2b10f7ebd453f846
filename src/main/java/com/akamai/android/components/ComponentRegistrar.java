package com.akamai.android.components;

/** Implemented by each SDK module: describes the component it contributes. */
public interface ComponentRegistrar {
    Component<?> getComponent();
}
