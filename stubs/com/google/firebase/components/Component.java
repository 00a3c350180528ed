// Stand-in for Firebase's Component (Firebase is not rebuilt): name, provided interfaces,
// dependencies, instantiation, type, factory and published events.
package com.google.firebase.components;

import java.util.Set;

public final class Component<T> {
    public final String name;
    public final Set<Class<? super T>> providedInterfaces;
    public final Set<Object> dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory<T> factory;
    public final Set<Class<?>> publishedEvents;

    /**
     * Firebase's Component keeps these fields private, behind a private constructor reached
     * through Component.builder().
     */
    public Component(String name, Set<Class<? super T>> providedInterfaces, Set<Object> dependencies, int instantiation, int type, ComponentFactory<T> factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
