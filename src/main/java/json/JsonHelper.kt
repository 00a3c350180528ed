package json

import org.json.JSONObject

/** Fills a new object of a class from a JSON object, field by field (private fields too); null when the text is not JSON. */
class JsonHelper {
    fun <T> fromJson(type: Class<T>, text: String): T? {
        val json = try {
            JSONObject(text)
        } catch (e: Exception) {
            return null
        }
        val constructor = type.getDeclaredConstructor().apply { isAccessible = true }
        val result = constructor.newInstance()
        for (field in type.declaredFields) {
            if (!json.has(field.name) || java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
            field.isAccessible = true
            when (field.type) {
                Int::class.javaPrimitiveType -> field.setInt(result, json.optInt(field.name))
                Long::class.javaPrimitiveType -> field.setLong(result, json.optLong(field.name))
                Boolean::class.javaPrimitiveType -> field.setBoolean(result, json.optBoolean(field.name))
                Double::class.javaPrimitiveType -> field.setDouble(result, json.optDouble(field.name))
                String::class.java -> field.set(result, json.optString(field.name))
            }
        }
        return result
    }
}
