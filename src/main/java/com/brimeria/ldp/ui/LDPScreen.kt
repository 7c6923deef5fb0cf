package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Draws the page sections one under the other, in list order, in a column that scrolls
 * vertically. Every section is composed, including those outside the visible area.
 */
@Composable
fun LDPScreen(sections: List<@Composable () -> Unit>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        sections.forEach { section ->
            section()
        }
    }
}
