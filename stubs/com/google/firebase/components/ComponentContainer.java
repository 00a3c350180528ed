// Stand-in for Firebase's ComponentContainer (Firebase is not rebuilt): what a component factory
// builds its instance from.
package com.google.firebase.components;

public interface ComponentContainer {
}
