// Stand-in for Firebase's ComponentRegistrarProcessor (obfuscated as n4.g_2): turns a
// registrar into the components that are registered.
package n4;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface g_2 {
    List<c_2<?>> a(ComponentRegistrar registrar);
}
