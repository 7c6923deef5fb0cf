/*
 * String extension helpers for the core module. They split a phone string into area code and
 * number, parse `key=value&...` query strings into a map, and strip whitespace. They also build
 * and render HTML anchor markup, open a URL in a Custom Tab styled with the app's primary color,
 * and map a publication type string to a display label. Most nullable receivers fall back to an
 * empty result, and `fromHtml` reuses `fromHtmlToSpanned`.
 */
package com.project.vivareal.core.ext

import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.project.vivareal.core.R
import com.project.vivareal.core.model.PublicationType

const val QUERY_PARAMS_SEPARATOR = "&"
const val QUERY_PARAM_KEY_VALUE_SEPARATOR = "="
const val UNIT_TYPE_NO_SPECIFIC = "UnitType_NONE"

/**
 * The first two characters are the area code and the rest is the number, so "11987654321" gives
 * "11" and "987654321". Both calls throw on strings shorter than two characters.
 */
fun String.getPhoneDDD() = this.substring(0, 2)
fun String.getPhoneNumber() = this.substring(2)

/**
 * Only the exact sentinel maps to "ALL"; null and every other value pass through unchanged.
 */
fun String?.getUnitTypeOrUnitSubType(): String? = if (this == UNIT_TYPE_NO_SPECIFIC) "ALL" else this

/**
 * A null receiver yields an empty map, and a repeated key keeps its last value. For example,
 * "a=1&b=&a=3" gives {a=3}, because "b=" has an empty value and is dropped.
 */
fun String?.getQueryParams(): Map<String, String> {
    val params = mutableMapOf<String, String>()

    this?.split(QUERY_PARAMS_SEPARATOR)?.forEach {
        val parts = it.split(QUERY_PARAM_KEY_VALUE_SEPARATOR)

        val key = parts.firstOrNull()
        val value = parts.lastOrNull()

        // `split` always returns at least one piece, so `value` is never null here; pairs with an
        // empty key or empty value are skipped.
        if (key != null && key.isNotEmpty() && (value == null || value.isNotEmpty())) {
            if (value != null) {
                params[key] = value
            }
        }
    }

    return params
}

/**
 * `\s` matches spaces, tabs and line breaks; null yields "".
 */
fun String?.removeWhiteSpace(): String = this?.replace(Regex("\\s"), "") ?: ""

/**
 * Both the url and the text are inserted as given, with no escaping.
 */
fun String?.asHtmlLink(url: String): String {
    return "<a href=\"$url\">${this}</a>"
}

/**
 * Reduces HTML to its plain text by rendering it to a `Spanned` first; null yields "".
 */
fun String?.fromHtml(): String {
    return this.fromHtmlToSpanned().toString()
}

/**
 * The receiver is parsed as the URI to open, and the page title is shown in the toolbar.
 */
fun String.launchInCustomTab(context: Context) {
    val customTabIntent = CustomTabsIntent.Builder().apply {
        setToolbarColor(ContextCompat.getColor(context, R.color.material_primary))
        setShowTitle(true)
    }.build()
    customTabIntent.launchUrl(context, Uri.parse(this))
}

/**
 * Uses legacy HTML parsing mode; null gives an empty `SpannedString` instead of failing.
 */
fun String?.fromHtmlToSpanned(): Spanned {
    return this?.let {
        Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
    } ?: SpannedString.valueOf("")
}

/**
 * Any type not listed below yields "", including whatever `PublicationType.parse` returns for text
 * it doesn't recognise.
 */
fun String.toExpandedResultsType(): String {
    return when (PublicationType.parse(this)) {
        PublicationType.PREMIUM -> "PREMIUM"
        PublicationType.SUPER_PREMIUM -> "SUPER PREMIUM"
        PublicationType.PREMIERE_1 -> "PREMIERE 1"
        PublicationType.PREMIERE_2 -> "PREMIERE 2"
        PublicationType.PREMIERE_3 -> "PREMIERE 3"
        else -> ""
    }
}
