package com.project.vivareal.commons.ext

/**
 * The number in the string, or 0.0 when it is null or not a number.
 */
fun String?.toDoubleValue(): Double = this?.toDoubleOrNull() ?: 0.0

/**
 * The number as a Double, or 0.0 when it is null.
 */
fun Number?.toDoubleValue(): Double = this?.toDouble() ?: 0.0
