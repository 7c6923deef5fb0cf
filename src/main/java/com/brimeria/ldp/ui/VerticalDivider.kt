/*
 * Draws a gray "|" glyph as a vertical separator between neighbouring items, with the same
 * horizontal spacing on both sides.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.brimeria.ldp.ui.theme.FontSize
import com.brimeria.ldp.ui.theme.SpaceSize

@Composable
fun VerticalDivider() {
    // The height takes the content's maximum intrinsic height, and padding comes before
    // wrapContentSize, so the spacing stays outside the centered glyph.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(
                start = SpaceSize.dividerSpacing,
                end = SpaceSize.dividerSpacing
            )
            .wrapContentSize(align = Alignment.Center),
        contentAlignment = Alignment.Center
    ) {
        // Copies body1 so that only the color and size change, and every other typography setting
        // carries over.
        Text(
            text = "|", style = MaterialTheme.typography.body1.copy(
                color = Color.Gray,
                fontSize = FontSize.dividerText,
            )
        )
    }
}
