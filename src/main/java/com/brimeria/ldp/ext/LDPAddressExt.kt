/*
 * Builds one address line, joining the non-empty parts with commas and dashes.
 */
package com.brimeria.ldp.ext

import com.brimeria.ldp.entity.listing.LDPAddress

/**
 * True only if the receiver is true and number has text.
 */
fun Boolean.andHasText(number: String?): Boolean = this && !number.isNullOrEmpty()

/**
 * A null address gives an empty string; street A, number 5, city B and state C give "A, 5, B - C".
 */
fun LDPAddress?.formatAddress(): String {
    if (this == null) return ""

    var formattedAddress = ""

    formattedAddress += if (street.isNotEmpty()) "$street, " else ""
    formattedAddress += if (!number.isNullOrEmpty()) "$number, " else ""
    formattedAddress += if (complement.isNotEmpty()) "$complement, " else ""
    formattedAddress += if (neighborhood.isNotEmpty()) "$neighborhood - " else ""
    formattedAddress += if (city.isNotEmpty()) "$city - " else ""
    formattedAddress += if (stateAbbreviation.isNotEmpty()) stateAbbreviation else ""

    return formattedAddress
}
