/*
 * Turns a null Int into 0 and leaves any other value unchanged.
 */
package com.project.vivareal.ldp.ext

fun Int?.orZero() = this ?: 0
