/*
 * Extensions on Compose MutableState: a non-null check, and a true check where null counts as
 * false.
 */
package com.brimeria.lead_lib.ext

import androidx.compose.runtime.MutableState

fun MutableState<*>.hasValue() = value != null

fun MutableState<Boolean?>.isTrue() = value == true
