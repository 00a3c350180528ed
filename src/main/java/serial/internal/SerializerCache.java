/*
 * Holds a concurrent map from lists of KTypes to Result-wrapped serializers, so a failed lookup
 * can be stored next to successful ones.
 */
package serial.internal;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;

public final class SerializerCache<T> {
	public final ConcurrentHashMap<List<KType>, Result<KSerializer<T>>> cache;

	public SerializerCache() {
		cache = new ConcurrentHashMap<>();
	}
}
