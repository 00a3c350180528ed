/*
 * Holder for one KSerializer reference, fixed once in its constructor.
 */
package serial.internal;

import kotlinx.serialization.KSerializer;

public final class SerializerWrapper<T> {
	public final KSerializer<T> serializer;

	public SerializerWrapper(KSerializer<T> serializer) {
		this.serializer = serializer;
	}
}
