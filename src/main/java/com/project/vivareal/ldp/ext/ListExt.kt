/*
 * Small list and URL-template helpers used when building listing views.
 */
package com.project.vivareal.ldp.ext

import androidx.compose.ui.graphics.Color
import com.jalderex.core.domain.entity.listing.Media
import com.brimeria.ldp.entity.priceinfo.Stamp
import com.project.vivareal.core.npv.ImageUrlMapper
import com.daltanex.project.ldp.R

/**
 * An empty list gives "0", one item gives its text, and more items give concatValues of the first
 * and last. For example, [2, 3, 4] passes "2" and "4".
 */
fun List<*>.joinValues(concatValues: (String, String) -> String) =
    if (this.isNotEmpty()) {
        if (this.size > 1) concatValues(this.first().toString(), this.last().toString())
        else this.first().toString()
    } else "0"

fun String.removeTypePlaceholder() = replace("{tipo}", "")

/**
 * Any non-empty list yields a stamp with the given text, and a null or empty list yields null.
 */
fun List<*>?.createStamp(stampText: String): Stamp? {
    return when {
        this.isNullOrEmpty().not() -> Stamp(
            text = stampText,
            textColor = Color(0xFF209760),
            backgroundResId = R.drawable.ic_money_filed
        )
        else -> null
    }
}

fun String.resizeImageUrl(width: Int, height: Int): String =
    replace("{action}", "fit-in")
        .replace("{width}", width.toString())
        .replace("{height}", height.toString())

/**
 * A single unparseable entry empties the whole result, so ["50", "x"] gives [].
 */
fun List<String>.parseIntList() = try {
    this.map(String::toInt)
} catch (exception: NumberFormatException) {
    emptyList()
}

fun List<Media>.getPhotoUrls() = this.filter { it.type == "IMAGE" }
    .map { it.url.resizeImageUrl(ImageUrlMapper.DEFAULT_WIDTH, ImageUrlMapper.DEFAULT_HEIGHT) }
    .map { it.removeTypePlaceholder() }
