package util

/**
 * Fancy fonts from the character tables the Application puts in fontMap: each plain character
 * maps to its look-alike in every font, by font index. Characters without an entry stay as they are.
 */
object FancyFontUtil {
    /** The number of fonts the fancy-font screen offers. */
    const val FONT_COUNT = 12

    @JvmField
    val fontMap = HashMap<String, ArrayList<String>>()

    /** Splits a table row into its characters (whole code points). */
    @JvmStatic
    fun createList(chars: String): ArrayList<String> {
        val list = ArrayList<String>()
        var i = 0
        while (i < chars.length) {
            val end = chars.offsetByCodePoints(i, 1)
            list.add(chars.substring(i, end))
            i = end
        }
        return list
    }

    /** The text in each font, FONT_COUNT entries. */
    @JvmStatic
    fun toFancyFonts(text: String): ArrayList<StringBuilder> {
        val chars = createList(text)
        val fonts = ArrayList<StringBuilder>()
        for (font in 0 until FONT_COUNT) {
            val builder = StringBuilder()
            for (c in chars) builder.append(fontMap[c]?.getOrNull(font) ?: c)
            fonts.add(builder)
        }
        return fonts
    }

    @JvmStatic
    fun toFancyChars(text: String): ArrayList<StringBuilder> = toFancyFonts(text)

    /** Turns fancy characters back into the plain ones they stand for. */
    @JvmStatic
    fun restoreFontData(text: String): String {
        val builder = StringBuilder()
        for (c in createList(text)) {
            builder.append(fontMap.entries.firstOrNull { it.key.isNotEmpty() && c in it.value }?.key ?: c)
        }
        return builder.toString()
    }
}
