// Stand-in for Firebase's ComponentRegistrar (Firebase is not rebuilt): a library's list of
// components, which app.tracing wraps.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
