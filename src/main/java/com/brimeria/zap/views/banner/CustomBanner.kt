/*
 * Builds a banner card from a CustomBannerConfig plus an icon and two colours passed beside it.
 * The config gives the texts, the click action and four modifiers, and this function only arranges
 * them. No state is kept, so each recomposition reads the config again.
 */
package com.brimeria.zap.views.banner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.brimeria.zap.views.common.ui.theme.SpaceSize

/**
 * A flat card with the title and subtitle beside the icon and one full action button below them.
 * The icon is decorative; the button is announced with buttonContentDescription.
 */
@Composable
fun CustomBanner(
    config: CustomBannerConfig,
    @DrawableRes icon: Int,
    backgroundColor: Color,
    textColor: Color
) {
    // config.modifier is the Card's only modifier, so the caller sets its size and outer spacing.
    // Elevation 0 means only backgroundColor sets the card apart.
    Card(
        modifier = config.modifier,
        shape = RoundedCornerShape(SpaceSize.cornerRadius),
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the texts all the row width the icon leaves free: 72 dp plus 8
                // dp padding on each side, so 88 dp. A long title wraps instead of pushing the
                // icon out.
                Column(modifier = Modifier.weight(1f)) {
                    // Both texts use textColor, so it must contrast with backgroundColor.
                    Text(
                        text = config.title,
                        modifier = config.titleModifier,
                        color = textColor,
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = config.subtitle,
                        modifier = config.subtitleModifier,
                        color = textColor,
                        style = MaterialTheme.typography.body2
                    )
                }
                // A null contentDescription keeps the icon out of accessibility.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(SpaceSize.medium)
                        .size(BANNER_ICON_SIZE.dp)
                )
            }
            // The button has no width of its own, so buttonModifier sets it.
            Button(
                onClick = config.onMainButtonClick,
                modifier = config.buttonModifier.semantics {
                    // The description is added after the caller's buttonModifier chain, so both
                    // apply to the same button.
                    contentDescription = config.buttonContentDescription
                }
            ) {
                Text(text = config.buttonText)
            }
        }
    }
}

/**
 * Icon side in dp.
 */
private const val BANNER_ICON_SIZE = 72
