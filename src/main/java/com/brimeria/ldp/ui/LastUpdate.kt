/*
 * Shows how long ago a listing was updated, in one row of a clock icon and a text. The ISO string
 * becomes epoch milliseconds through toEpochMillis, and then a relative phrase through
 * toRelativeTimeString, which fills the ldp_updated_ad format string.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brimeria.ldp.ext.toEpochMillis
import com.brimeria.ldp.ext.toRelativeTimeString
import com.brimeria.ldp.ui.theme.SpaceSize
import com.brimeria.ldp.ui.theme.Typography
import com.brimeria.ldp.ui.theme.textSecondary
import com.brimeria.lib.R

/**
 * A clock icon and "Anúncio atualizado" with the time since updatedAt. A null or unparsable
 * updatedAt draws nothing.
 */
@Composable
fun LastUpdate(updatedAt: String?) {
    // A null from either updatedAt or toEpochMillis returns before the Row is emitted, so the
    // section then takes no space at all.
    val updatedAtMillis = updatedAt?.toEpochMillis() ?: return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SpaceSize.contentSpacing,
                top = SpaceSize.contentSpacing,
                end = SpaceSize.contentSpacing,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 16dp icon uses textSecondary like the text, so both read as one muted line.
        Icon(
            painter = painterResource(R.drawable.ldp_ic_clock),
            contentDescription = stringResource(R.string.ldp_last_update_icon_description),
            modifier = Modifier.size(16.dp),
            tint = textSecondary,
        )
        // The relative phrase is computed only when this composable recomposes, so it does not
        // advance while the screen stays unchanged.
        Text(
            text = stringResource(R.string.ldp_updated_ad, updatedAtMillis.toRelativeTimeString()),
            modifier = Modifier.padding(start = SpaceSize.small),
            color = textSecondary,
            style = Typography.body2,
        )
    }
}
