package com.brimeria.ldp.ui.provider

import androidx.compose.runtime.Composable
import com.brimeria.ldp.entity.listing.LDPListing

/**
 * The parts of the listing detail page that the app draws itself.
 */
interface LDPComposableResourceProvider {
    /**
     * Draws content inside the app's theme.
     */
    @Composable
    fun Render(content: @Composable () -> Unit)

    /**
     * The top of the page: the listing's photo gallery and the close button.
     */
    @Composable
    fun Header(ldpListing: LDPListing)

    /**
     * The bottom of the page for the listing whose id is leadId.
     */
    @Composable
    fun Footer(leadId: String)
}
