/*
 * Draws a close button that shows the exit icon, sized to the shared icon size and tinted with the
 * given color, and runs the caller's finish action on tap.
 */
package com.project.vivareal.ldp.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.project.vivareal.commons.ui.SpaceSize
import com.daltanex.project.ldp.R

@Composable
fun CloseIconButton(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface,
    finishAction: () -> Unit
) {
    // The click wrapper is remembered per finishAction. The same lambda instance is kept across
    // recompositions until a different action is passed. The caller's modifier is applied to the
    // inner icon, not to the button.
    IconButton(
        onClick = remember(finishAction) { { finishAction() } }
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_exit),
            contentDescription = stringResource(R.string.header_close_button_accessibility_description),
            modifier = modifier.height(SpaceSize.iconSize).width(SpaceSize.iconSize),
            tint = color
        )
    }
}
