package app.json.text

import kotlinx.serialization.json.JsonPrimitive

/** Writes a string as a quoted, escaped JSON string. */
object JsonQuoting {
    fun printQuoted(builder: StringBuilder, value: String) {
        builder.append(JsonPrimitive(value).toString())
    }
}
