package com.google.firebase.components;

import java.util.List;

import n4.c_2;

/** Stand-in for Firebase's ComponentRegistrar (Firebase is not served here): lists the components a library registers. */
public interface ComponentRegistrar {
    List<c_2<?>> getComponents();
}
