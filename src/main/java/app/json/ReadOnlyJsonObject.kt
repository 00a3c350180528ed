/*
 * Wraps a string-keyed map of JsonElement values as a JSON element that answers every Map query
 * from that map. Equality and hashing follow the map, and toString prints compact JSON.
 */
package app.json

import app.json.text.JsonQuoting
import kotlinx.serialization.Serializable

@Serializable(with = JsonObjectSerializer::class)
class ReadOnlyJsonObject(
    val content: Map<String, JsonElement>
) : JsonElement(), Map<String, JsonElement> by content {

    override fun equals(other: Any?): Boolean {
        // This compares against the raw other value, so a plain Map with the same entries counts
        // as equal.
        return content == other
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return content.entries.joinToString(
            separator = ",",
            prefix = "{",
            postfix = "}",
            transform = { (k, v) ->
                buildString {
                    JsonQuoting.printQuoted(this, k)
                    append(':')
                    append(v)
                }
            })
    }
}
