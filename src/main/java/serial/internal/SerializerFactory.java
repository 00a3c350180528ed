/*
 * Single-method interface that creates a KSerializer for a given KClass.
 */
package serial.internal;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public interface SerializerFactory<T> {
	KSerializer<T> createSerializer(KClass<Object> localType);
}
