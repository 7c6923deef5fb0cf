package com.jalderex.madmetrics.model.consumers

/**
 * What in a gallery the user acted on.
 */
enum class GallerySubject {
    PHOTO,
    PHOTO_BUTTON,
    VIDEO_BUTTON,
    PHOTO_TAB,
    VIDEO_TAB,
    NONE,
}
