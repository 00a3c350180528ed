// Stand-in for Firebase's ComponentFactory (Firebase is not rebuilt): creates a component's
// instance from the container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
