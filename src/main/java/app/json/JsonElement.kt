/*
 * Converts between the app's JSON tree and the serialization library's JSON elements. Reading
 * wraps the library element recursively: objects become ReadOnlyJsonObject with wrapped values,
 * and any other element becomes a JsonValue. Writing reverses this, rebuilding library JsonObjects
 * from the wrapped content.
 */
package app.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject

/** A JSON value: a [ReadOnlyJsonObject], or a [JsonValue] for every other kind. */
@Serializable(with = JsonElementSerializer::class)
abstract class JsonElement

/** A JSON value other than an object, held as the serialization library's element. */
class JsonValue(val element: kotlinx.serialization.json.JsonElement) : JsonElement() {
    /**
     * Equality and hashing defer to the wrapped library element.
     */
    override fun equals(other: Any?): Boolean = other is JsonValue && other.element == element

    override fun hashCode(): Int = element.hashCode()

    override fun toString(): String = element.toString()
}

/** Reads and writes [JsonElement]s through the serialization library's JSON elements. */
object JsonElementSerializer : KSerializer<JsonElement> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.json.JsonElement.serializer().descriptor

    /**
     * Only the JSON format works here: any other decoder makes this cast throw ClassCastException.
     */
    override fun deserialize(decoder: Decoder): JsonElement = wrap((decoder as JsonDecoder).decodeJsonElement())

    override fun serialize(encoder: Encoder, value: JsonElement) =
        (encoder as JsonEncoder).encodeJsonElement(unwrap(value))

    /**
     * Only objects are recursed into, so an array holding objects stays one JsonValue whose inner
     * objects are library elements.
     */
    private fun wrap(element: kotlinx.serialization.json.JsonElement): JsonElement =
        if (element is JsonObject) ReadOnlyJsonObject(element.mapValues { wrap(it.value) }) else JsonValue(element)

    /**
     * Any other JsonElement subclass cannot be written and throws.
     */
    private fun unwrap(value: JsonElement): kotlinx.serialization.json.JsonElement = when (value) {
        is ReadOnlyJsonObject -> JsonObject(value.content.mapValues { unwrap(it.value) })
        is JsonValue -> value.element
        else -> throw IllegalArgumentException("Unknown JSON element: $value")
    }
}
