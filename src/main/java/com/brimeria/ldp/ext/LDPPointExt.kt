/*
 * Reads a nullable point's coordinates, falling back to the given value and then to 0.0.
 */
package com.brimeria.ldp.ext

import com.brimeria.ldp.entity.listing.LDPPoint

fun LDPPoint?.getLatOrFallback(fallback: Double?): Double = this?.lat ?: fallback ?: 0.0

fun LDPPoint?.getLonOrFallback(fallback: Double?): Double = this?.lon ?: fallback ?: 0.0
