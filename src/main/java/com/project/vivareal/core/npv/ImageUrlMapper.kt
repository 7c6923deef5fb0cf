/*
 * Fills the placeholders in image URL templates to produce default-size or 200x200 thumbnail
 * links.
 */
package com.project.vivareal.core.npv

object ImageUrlMapper {

    const val ACTION = "fit-in"
    const val DEFAULT_WIDTH = 870
    const val DEFAULT_HEIGHT = 653

    /**
     * A URL without the placeholders comes back unchanged. For example,
     * ".../{action}/{width}x{height}/a.jpg" with 200 and 200 becomes ".../fit-in/200x200/a.jpg".
     */
    fun applyImageTemplate(url: String, width: Int, height: Int): String =
        url.replace("{action}", ACTION)
            .replace("{width}", width.toString())
            .replace("{height}", height.toString())

    fun buildDefaultUrl(url: String): String =
        applyImageTemplate(url, width = DEFAULT_WIDTH, height = DEFAULT_HEIGHT)

    fun buildThumbnailUrl(url: String): String =
        applyImageTemplate(url, width = 200, height = 200)
}
