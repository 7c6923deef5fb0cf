/*
 * Tells whether a business type is exactly the RENTAL value.
 */
package com.brimeria.ldp.ext

import com.brimeria.ldp.entity.enum_.LDPBusinessType

fun LDPBusinessType.isRental(): Boolean = this == LDPBusinessType.RENTAL
