/*
 * Shows a full-width, vertically centred error state: an illustration, a heading, an explanatory
 * paragraph and a retry button stacked in a column. The only interaction is the button, which
 * calls retryClick on each tap. The screen keeps no state of its own, so any retry logic and the
 * decision to show it belong to the caller.
 */
package com.project.vivareal.ldp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.project.vivareal.commons.ui.SpaceSize
import com.daltanex.project.ldp.R

@Composable
fun LdpErrorScreen(retryClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_ldp_error_test),
            contentDescription = stringResource(R.string.incomplete_address_description)
        )
        // Only the image and heading are separated by a Spacer. The lead paragraph gets its gap
        // from its own top padding instead.
        Spacer(modifier = Modifier.height(SpaceSize.contentSpacing))
        Text(
            text = stringResource(R.string.ops),
            style = MaterialTheme.typography.h5
        )
        Text(
            text = stringResource(R.string.error_screen_lead),
            modifier = Modifier.padding(
                start = SpaceSize.contentSpacing,
                top = SpaceSize.textTopSpacing,
                end = SpaceSize.contentSpacing
            ),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
        // The lead text has no bottom padding, so the button sits directly under the paragraph.
        // retryClick is passed through unchanged as the click handler.
        Button(onClick = retryClick) {
            Text(text = stringResource(R.string.retry))
        }
    }
}
