// Stand-in for Firebase's ComponentRegistrar (Firebase is not rebuilt): a library's list of
// components, typed with the component stand-in n4.c_2 that app.tracing uses.
package com.google.firebase.components;

import java.util.List;

import n4.c_2;

public interface ComponentRegistrar {
    List<c_2<?>> getComponents();
}
