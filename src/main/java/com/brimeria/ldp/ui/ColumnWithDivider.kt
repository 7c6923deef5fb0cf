/*
 * Stacks caller content in a Column and, unless showDivider is false, adds a 1.dp full-width
 * divider below it.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.brimeria.ldp.ui.theme.DividerColor
import com.brimeria.ldp.ui.theme.SpaceSize

@Composable
fun ColumnWithDivider(
    modifier: Modifier = Modifier,
    dividerModifier: Modifier = Modifier.padding(top = SpaceSize.small),
    showDivider: Boolean = true,
    content: @Composable () -> Unit
) {
    Column(modifier = modifier) {
        content()
        if (showDivider) {
            DividerWithPadding(dividerModifier)
        }
    }
}

@Composable
fun DividerWithPadding(dividerModifier: Modifier) {
    // The tag lets UI tests find the divider; fillMaxWidth comes after the caller's modifier, so
    // horizontal padding given there shortens the drawn line.
    Divider(
        modifier = dividerModifier
            .testTag("divider-test-tag")
            .fillMaxWidth(),
        color = DividerColor,
        thickness = 1.dp
    )
}
