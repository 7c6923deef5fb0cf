/*
 * Shows a validation error message as error-colored body2 text, indented at the start and top with
 * theme spacing.
 */
package com.brimeria.zap.views.validatortextfield

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.brimeria.zap.views.common.ui.theme.SpaceSize

@Composable
fun MessageError(messageError: String) {
    // The test tag lets UI tests locate the message node.
    Text(
        text = messageError,
        modifier = Modifier
            .testTag("MessageErrorTag")
            .padding(start = SpaceSize.medium, top = SpaceSize.small),
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.body2
    )
}
