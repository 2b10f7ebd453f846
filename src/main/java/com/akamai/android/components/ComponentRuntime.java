package com.akamai.android.components;

import com.akamai.android.exception.MainComponentsMissingException;
import com.akamai.android.exception.MissingDependencyException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the components of the discovered registrars and the ready-made ones, and builds each
 * instance once, on first get, after its required dependencies.
 */
public class ComponentRuntime implements ComponentContainer {
    private final Map<Class<?>, Component<?>> components = new LinkedHashMap<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public ComponentRuntime(List<ComponentRegistrar> registrars, Component<?>... additionalComponents) {
        if (registrars == null || registrars.isEmpty()) {
            throw new MainComponentsMissingException("No component registrars found");
        }
        for (Component<?> component : additionalComponents) {
            components.put(component.getType(), component);
        }
        for (ComponentRegistrar registrar : registrars) {
            Component<?> component = registrar.getComponent();
            components.put(component.getType(), component);
        }
        for (Component<?> component : components.values()) {
            for (Dependency dependency : component.getDependencies()) {
                if (dependency.isRequired() && !components.containsKey(dependency.getType())) {
                    throw new MissingDependencyException(component.getType().getName()
                            + " needs " + dependency.getType().getName());
                }
            }
        }
    }

    public Map<Class<?>, Component<?>> getComponents() {
        return components;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        if (instances.containsKey(type)) {
            return (T) instances.get(type);
        }
        Component<T> component = (Component<T>) components.get(type);
        if (component == null) {
            return null;
        }
        T instance = component.getFactory().create(this);
        instances.put(type, instance);
        return instance;
    }
}
