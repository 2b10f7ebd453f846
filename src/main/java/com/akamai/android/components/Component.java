package com.akamai.android.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One component of the runtime: the type it provides, what it depends on and the factory that
 * builds it (or a ready-made instance, see of).
 */
public class Component<T> {
    private final Class<T> type;
    private final List<Dependency> dependencies;
    private final ComponentFactory<T> factory;
    private final ComponentInfo componentInfo;

    private Component(Class<T> type, List<Dependency> dependencies, ComponentFactory<T> factory,
                      ComponentInfo componentInfo) {
        this.type = type;
        this.dependencies = Collections.unmodifiableList(dependencies);
        this.factory = factory;
        this.componentInfo = componentInfo;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    /** A component whose instance already exists. */
    public static <T> Component<T> of(final T instance, Class<T> type) {
        return builder(type).factory(new ComponentFactory<T>() {
            @Override
            public T create(ComponentContainer container) {
                return instance;
            }
        }).build();
    }

    public Class<T> getType() {
        return type;
    }

    public List<Dependency> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public ComponentInfo getComponentInfo() {
        return componentInfo;
    }

    public static class Builder<T> {
        private final Class<T> type;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;
        private ComponentInfo componentInfo;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Builder<T> componentInfo(ComponentInfo componentInfo) {
            this.componentInfo = componentInfo;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Component " + type.getName() + " has no factory");
            }
            return new Component<>(type, new ArrayList<>(dependencies), factory, componentInfo);
        }
    }
}
