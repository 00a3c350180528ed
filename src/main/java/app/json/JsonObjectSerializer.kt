/*
 * Serializes a ReadOnlyJsonObject as a JSON map of string keys to JsonElement values. Both
 * directions first check the encoder or decoder through JsonVerifier, then hand the work to a map
 * serializer built from String and JsonElementSerializer. The descriptor keeps that map's shape
 * but reports the JSON object's serial name.
 */
package app.json

import app.json.verify.JsonVerifier
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object JsonObjectSerializer : KSerializer<ReadOnlyJsonObject> {
    override val descriptor: SerialDescriptor =
        JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): ReadOnlyJsonObject {
        JsonVerifier.verifyJsonDecoder(decoder)
        // The whole map is decoded first and then wrapped, so the result holds the decoded map as
        // its content.
        return ReadOnlyJsonObject(
            MapSerializer(String.serializer(), JsonElementSerializer)
                .deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: ReadOnlyJsonObject) {
        JsonVerifier.verifyJsonEncoder(encoder)
        return MapSerializer(String.serializer(), JsonElementSerializer)
            .serialize(encoder, value)
    }

    // Same shape as the map descriptor, reported under the JSON object's serial name
    object JsonObjectDescriptor :
        SerialDescriptor by MapSerializer(String.serializer(), JsonElementSerializer).descriptor {
        @ExperimentalSerializationApi
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
    }
}
