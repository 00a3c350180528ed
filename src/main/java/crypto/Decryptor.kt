package crypto

/**
 * The code hides some of its strings behind this call. Nothing is decoded here: the text is
 * given back as it was handed in (the key is not used).
 */
object Decryptor {
    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = decrypt(data, key)
}
