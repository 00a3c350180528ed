package app.json.verify

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/** JSON elements can only be read and written by the JSON format. */
object JsonVerifier {
    fun verifyJsonDecoder(decoder: Decoder) {
        check(decoder is JsonDecoder) { "This serializer can be used only with Json format, not ${decoder::class}" }
    }

    fun verifyJsonEncoder(encoder: Encoder) {
        check(encoder is JsonEncoder) { "This serializer can be used only with Json format, not ${encoder::class}" }
    }
}
