/*
 * Draws a contact text button by resolving LeadComposableResourceProvider from Koin's root scope
 * and handing it the modifier and click callback.
 */
package com.brimeria.lead_lib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.brimeria.lead_lib.provider.LeadComposableResourceProvider

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

@Composable
fun LeadContactButton(
    modifier: Modifier = Modifier,
    onContactButtonClick: () -> Unit
) {
    val rootScope = @OptIn(KoinInternalApi::class) GlobalContext.get().scopeRegistry.rootScope
    // remember keeps the first resolved provider across recompositions, so the Koin lookup runs
    // only once.
    remember { rootScope.get<LeadComposableResourceProvider>() }.apply {
        renderTextButton(modifier, onContactButtonClick)
    }
}
