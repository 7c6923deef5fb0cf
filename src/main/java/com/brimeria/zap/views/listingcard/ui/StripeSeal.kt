/*
 * Draws a full-width horizontal strip in one vertically centered row: a background color, an
 * optional tinted icon, then a title. Callers choose the colors, the icon and its description, and
 * how the two children are arranged. Spacing and text style come from the shared theme values.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.brimeria.zap.views.common.ui.theme.AppTypography
import com.brimeria.zap.views.common.ui.theme.SpaceSize

@Composable
fun StripeSeal(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color = Color.White,
    backgroundColor: Color = Color.Transparent,
    @DrawableRes icon: Int? = null,
    iconTint: Color = Color.White,
    contentDescription: String? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    // The background is applied before the padding, so the color also covers the padded margin.
    // fillMaxWidth makes the strip span the available width whatever the title length.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .padding(horizontal = SpaceSize.small, vertical = SpaceSize.large)
            .fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null icon only the title is drawn; the icon receives the caller's
        // contentDescription, which may itself be null.
        icon?.let {
            Icon(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                modifier = Modifier.size(SpaceSize.icon),
                tint = iconTint
            )
        }

        Text(
            text = title,
            modifier = Modifier.padding(horizontal = SpaceSize.small),
            color = titleColor,
            style = AppTypography.sealTitle
        )
    }
}
