/*
 * Retrofit converter that decodes a response body as JSON into the type described by kType, using
 * one shared lenient Json that skips unknown keys.
 */
package app.net

import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.ResponseBody
import retrofit2.Converter

class JsonResponseConverter<E>(private val kType: KType): Converter<ResponseBody, E> {
    override fun convert(value: ResponseBody?): E? {
        // A null body gives null, and use closes the body after it is read.
        return value?.use {
            json.decodeFromString(Json.serializersModule.serializer(kType), value.string() ?: return null) as E
        }
    }

    companion object {
        private val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            prettyPrint = false
            coerceInputValues = true
        }
    }
}
