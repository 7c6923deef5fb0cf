/*
 * Formats a Double as Brazilian currency text with no decimal places.
 */
package com.brimeria.zap.views.listingcard.ext

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun Double.formatPrice(): String =
    NumberFormat.getNumberInstance(Locale("pt", "BR")).let { decimalFormat ->
        (decimalFormat as DecimalFormat).apply {
            // Using pt-BR grouping, 1234567.8 rounds and prints as "R$ 1.234.568".
            applyPattern("R$ ###,###")
        }.format(this)
    }
