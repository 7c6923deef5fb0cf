/*
 * Shows a titled group of amenity labels as small flat chips that wrap onto new lines when a row
 * fills up. Characteristics draws nothing when the list is null. Otherwise it shows a bold heading
 * from a string resource, then a FlowRow that passes each item's singular text to AmenityChip.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.brimeria.ldp.entity.amenity.LDPAmenityItem
import com.brimeria.ldp.ui.theme.ChipTextColor
import com.brimeria.ldp.ui.theme.DividerColor
import com.brimeria.ldp.ui.theme.LdpTypography
import com.brimeria.ldp.ui.theme.SpaceSize
import com.brimeria.ldp.ui.theme.TitleColor
import com.brimeria.lib.R

@Composable
fun AmenityChip(modifier: Modifier = Modifier, text: String) {
    // Zero elevation and a zero-width border keep the chip flat; the background is the theme's
    // primary colour at 8% opacity, so it tints whatever surface lies below.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        backgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.08f),
        border = BorderStroke(0.dp, DividerColor),
        elevation = 0.dp,
    ) {
        Text(
            text,
            modifier = Modifier.padding(
                horizontal = SpaceSize.medium,
                vertical = SpaceSize.extraSmall
            ),
            color = ChipTextColor,
            style = LdpTypography.body2,
        )
    }
}

@Composable
fun Characteristics(modifier: Modifier = Modifier, items: List<LDPAmenityItem>?) {
    // A null list draws nothing at all, not even the heading, while an empty list still draws the
    // heading with no chips.
    if (items != null) {
        Column(
            modifier.padding(SpaceSize.small, SpaceSize.large, SpaceSize.small)
        ) {
            Text(
                text = stringResource(R.string.ldp_characteristics),
                color = TitleColor,
                fontWeight = FontWeight.Bold,
                style = LdpTypography.body2
            )
            // Chips wrap to a new line once a row is full, with the same small gap between chips
            // and between rows.
            FlowRow(
                modifier = Modifier
                    .padding(
                        start = SpaceSize.extraSmall,
                        top = SpaceSize.small,
                        end = SpaceSize.extraSmall
                    ),
                mainAxisSpacing = SpaceSize.small,
                crossAxisSpacing = SpaceSize.small
            ) {
                items.forEach {
                    AmenityChip(text = it.singular)
                }
            }
        }
    }
}
