package com.jalderex.proposal.domain

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * How the app draws the transaction flows' controls, so they follow its theme.
 */
interface TransactionComposableResourceProvider {
    /**
     * A main action button showing text; a disabled one ignores taps.
     */
    @Composable
    fun renderButton(modifier: Modifier, text: String, enabled: Boolean, onClick: () -> Unit)
}
