package app.bytes

/**
 * Byte strings to match, encoded as the [trie] that db.select walks.
 */
public class SelectOptions(@JvmField public val trie: IntArray)
