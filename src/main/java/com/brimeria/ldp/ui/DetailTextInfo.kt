/*
 * Renders one line that puts the value before the title, separated by a space, in the caller's
 * colour with the theme's body1 style.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun DetailTextInfo(
    title: String,
    value: String,
    titleColor: Color
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
    ) {
        // For example, a value of "3" and a title of "Rooms" display as "3 Rooms".
        Text(
            text = "$value $title",
            style = MaterialTheme.typography.body1.copy(
                color = titleColor
            ),
        )
    }
}
