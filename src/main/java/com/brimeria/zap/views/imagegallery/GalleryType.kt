package com.brimeria.zap.views.imagegallery

/**
 * How a card shows its photos: all of them in a swipeable carousel, or only the first one.
 */
enum class GalleryType {
    CAROUSEL,
    SINGLE_IMAGE,
}
