/*
 * Single-method interface that builds an object from a KClass and a list of values.
 */
package serial.internal;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface Loader<T> {
	Object load(KClass descriptor, ArrayList values);
}
