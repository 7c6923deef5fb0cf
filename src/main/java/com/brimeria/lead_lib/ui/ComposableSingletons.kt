/*
 * Holds composable lambdas as vals of nested singleton objects, so each lambda is created once and
 * callers reuse the same instance rather than building a new one at every call.
 */
package com.brimeria.lead_lib.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brimeria.lead_lib.R

/**
 * INTERNAL compose implementation detail.
 */
internal object ComposableSingletons {

    /**
     * Named apart from ComposableSingletons$LeadScreenContentKt, the class the Compose compiler
     * generates for LeadScreenContent.kt's own lambdas.
     */
    internal object LeadScreenContentLambdas {
        /**
         * Draws the contact_with string resource as Text.
         */
        val contactTextLambda: @Composable () -> Unit =
            { Text(stringResource(id = R.string.contact_with)) }

        /**
         * Draws the platform close icon with an accessibility description and the current
         * MaterialTheme onSurface tint.
         */
        val backButtonIconLambda: @Composable () -> Unit =
            {
                Icon(
                    painterResource(android.R.drawable.ic_menu_close_clear_cancel),
                    stringResource(R.string.header_back_button_accessibility_description),
                    tint = MaterialTheme.colors.onSurface
                )
            }
    }
}
