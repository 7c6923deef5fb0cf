package com.project.vivareal.commons.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The app's text styles.
 */
object Typography {
    /**
     * Plain 14sp text, e.g. the lines over the request-address image.
     */
    fun body(): TextStyle = TextStyle(fontSize = 14.sp)
}
