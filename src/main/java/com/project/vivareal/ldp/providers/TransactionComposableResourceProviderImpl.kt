/*
 * Supplies the transaction flow's button as a Material Button inside a MaterialTheme built from
 * the app's Colors, so the button takes the app palette wherever it is rendered.
 */
package com.project.vivareal.ldp.providers

import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.project.vivareal.commons.ui.theme.Colors

/**
 * The scheduler's button in the app's theme.
 */
class TransactionComposableResourceProviderImpl : TransactionComposableResourceProvider {
    @Composable
    override fun renderButton(modifier: Modifier, text: String, enabled: Boolean, onClick: () -> Unit) {
        // The theme wraps only this button, so it gets these colours whatever theme the caller's
        // tree sets.
        MaterialTheme(colors = Colors.materialColors()) {
            Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
        }
    }
}
