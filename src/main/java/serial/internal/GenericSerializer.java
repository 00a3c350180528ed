/*
 * KSerializer that also exposes the serializers for its child elements and for its type
 * parameters.
 */
package serial.internal;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer<T> extends KSerializer<T> {
	public abstract KSerializer<?>[] childSerializers();
	public abstract KSerializer<?>[] typeParametersSerializers();
}
