/*
 * Formats an epoch-millisecond time relative to now, as abbreviated lowercase text at minute
 * resolution.
 */
package com.brimeria.ldp.ext

import android.text.format.DateUtils

fun Long.toRelativeTimeString(): String = DateUtils.getRelativeTimeSpanString(
    this,
    System.currentTimeMillis(),
    DateUtils.MINUTE_IN_MILLIS,
    DateUtils.FORMAT_ABBREV_RELATIVE,
).toString().lowercase()
