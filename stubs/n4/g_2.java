package n4;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Stand-in for Firebase's registrar processor (named g_2 where the app's code calls it): turns a registrar into its components. */
public interface g_2 {
    List<c_2<?>> a(ComponentRegistrar registrar);
}
