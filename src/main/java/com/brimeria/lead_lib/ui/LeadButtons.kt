/*
 * Renders the lead contact and WhatsApp buttons by handing every argument to the
 * LeadComposableResourceProvider taken from Koin's global container.
 */
package com.brimeria.lead_lib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.brimeria.lead_lib.provider.LeadComposableResourceProvider
import org.koin.core.context.GlobalContext

@Composable
fun LeadButtons(
    modifier: Modifier,
    enabled: Boolean,
    onContactButtonClick: () -> Unit,
    onWhatsAppButtonClick: () -> Unit
) {
    // remember resolves the provider once for this call site instead of on every recomposition.
    val resourceProvider = remember {
        GlobalContext.get().get<LeadComposableResourceProvider>()
    }
    resourceProvider.renderButton(
        modifier = modifier,
        enabled = enabled,
        onContactButtonClick = onContactButtonClick,
        onWhatsAppButtonClick = onWhatsAppButtonClick
    )
}
