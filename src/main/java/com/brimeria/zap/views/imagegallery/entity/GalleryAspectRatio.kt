package com.brimeria.zap.views.imagegallery.entity

/**
 * The width-to-height [ratio] of a card's photos.
 */
enum class GalleryAspectRatio(val ratio: Float) {
    WIDE(16f / 9f),
    STANDARD(4f / 3f),
    SQUARE(1f),
}
