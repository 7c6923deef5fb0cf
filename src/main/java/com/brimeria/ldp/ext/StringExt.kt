/*
 * Parses and formats text values: numbers, ISO date-times, Brazilian-real prices and sized image
 * URLs.
 */
package com.brimeria.ldp.ext

import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

fun String?.parseDoubleOrZero(): Double {
    return if (this.isNullOrEmpty()) 0.0 else this.toDouble()
}

/**
 * The zone or offset is parsed but dropped, and any failure, null input included, gives null.
 */
fun String?.parseIsoDateTime(): LocalDateTime? {
    return try {
        LocalDateTime.parse(
            this,
            DateTimeFormatter.ISO_ZONED_DATE_TIME,
        )
    } catch (e: Exception) {
        null
    }
}

fun String.replaceNbsp(): String = replace("\u00A0", " ")

/**
 * Replaces every occurrence of each placeholder.
 */
fun withImageDimensions(url: String, width: Int, height: Int): String = url
    .replace("{action}", "fit-in")
    .replace("{width}", width.toString())
    .replace("{height}", height.toString())

/**
 * Reads the local fields as UTC, so the text's own offset is not applied.
 */
fun String.toEpochMillis(): Long? = parseIsoDateTime()
    ?.atZone(ZoneOffset.UTC)
    ?.toInstant()
    ?.toEpochMilli()

/**
 * Shows whole reais only, so "1500" gives "R$ 1.500" with a plain space.
 */
fun String?.formatPrice(): String? {
    if (isNullOrEmpty()) return null

    val decimalFormat = NumberFormat.getCurrencyInstance(Locale("pt", "BR")).apply {
        maximumFractionDigits = 0
    }

    return decimalFormat
        .format(parseDoubleOrZero())
        .replaceNbsp()
}

fun String.toLargeImageUrl(): String = withImageDimensions(
    url = this,
    width = 870,
    height = 653,
)

fun String.toThumbnailUrl(): String = withImageDimensions(
    url = this,
    width = 200,
    height = 200,
)
