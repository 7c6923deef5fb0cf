/*
 * Maps gallery tab labels to analytics subjects and business type strings to enums. Tab labels are
 * compared against the localized GalleryItemTab strings, so matching depends on the current
 * locale.
 */
package com.project.vivareal.ldp.ext

import android.content.Context
import com.jalderex.madmetrics.model.consumers.GallerySubject
import com.jalderex.madmetrics.model.consumers.MapSubject
import com.brimeria.ldp.entity.enum_.GalleryItemTab
import com.brimeria.ldp.entity.enum_.LDPBusinessType

fun String.isPhotoOrVideoTab(context: Context): Boolean =
    this == context.getString(GalleryItemTab.PHOTOS.value) ||
        this == context.getString(GalleryItemTab.VIDEO.value)

/**
 * Fills each {UTM_SOURCE}, {UTM_MEDIUM} and {LISTINGID} placeholder, and a string without them is
 * returned unchanged.
 */
fun String.applyUtmParams(utmSource: String, utmMedium: String, listingId: String): String {
    return replace("{UTM_SOURCE}", utmSource)
        .replace("{UTM_MEDIUM}", utmMedium)
        .replace("{LISTINGID}", listingId)
}

/**
 * Only an exact uppercase match counts, so anything else, such as "rental", becomes SALE.
 */
fun String.toBusinessType() = when (this) {
    "DEVELOPMENT" -> LDPBusinessType.DEVELOPMENT
    "SALE" -> LDPBusinessType.SALE
    "RENTAL" -> LDPBusinessType.RENTAL
    else -> LDPBusinessType.SALE
}
/**
 * Photo and video labels map to button subjects and any other label maps to NONE. The tab variant
 * below does the same with tab subjects.
 */
fun String.toPhotoButtonSubject(context: Context): GallerySubject =
    when (this) {
        context.getString(GalleryItemTab.PHOTOS.value) -> GallerySubject.PHOTO_BUTTON
        context.getString(GalleryItemTab.VIDEO.value) -> GallerySubject.VIDEO_BUTTON
        else -> GallerySubject.NONE
    }

fun String.toPhotoTabSubject(context: Context): GallerySubject =
    when (this) {
        context.getString(GalleryItemTab.PHOTOS.value) -> GallerySubject.PHOTO_TAB
        context.getString(GalleryItemTab.VIDEO.value) -> GallerySubject.VIDEO_TAB
        else -> GallerySubject.NONE
    }

/**
 * Unlike the gallery helpers, an unmatched label gives null rather than a NONE subject.
 */
fun String.toMapButtonSubject(context: Context): MapSubject? =
    when (this) {
        context.getString(GalleryItemTab.MAP.value) -> MapSubject.MAP_BUTTON
        context.getString(GalleryItemTab.STREET_VIEW.value) -> MapSubject.STREET_VIEW_BUTTON
        else -> null
    }

fun String.toMapTabSubject(context: Context): MapSubject? =
    when (this) {
        context.getString(GalleryItemTab.MAP.value) -> MapSubject.MAP_TAB
        context.getString(GalleryItemTab.STREET_VIEW.value) -> MapSubject.STREET_VIEW_TAB
        else -> null
    }
