package com.brimeria.zap.views.listingcard.ext

// A single non-zero value, or "min-max" when the list holds more than one entry.
fun List<Int>.formatRange(): String? {
    val first = this.firstOrNull() ?: 0
    // An empty list or a lone 0 yields null; [3, 1, 2] yields "1-3".
    return if (this.size > 1)
        "${this.minOrNull()}-${this.maxOrNull()}"
    else
        first.takeIf {
            it != 0
        }?.toString()
}
