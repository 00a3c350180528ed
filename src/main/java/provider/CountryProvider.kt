package provider

/** A file manager host: the media type of the page in view (1 images, 2 videos, 4 documents). */
interface CountryProvider {
    val currentTabType: Int
}
