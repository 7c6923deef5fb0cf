/*
 * Opens the full-screen gallery for a listing through an implicit view intent whose data URI is
 * baseUrl plus the gallery path resource.
 */
package com.project.vivareal.ldp.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.project.daltanex.ldp.domain.model.ListingInfo
import com.project.vivareal.ldp.providers.baseUrl
import com.daltanex.project.ldp.R

fun Context.openGalleryFullScreen(listingInfo: ListingInfo, currentPosition: Int) {
    val intent = Intent()
    intent.data =
        Uri.parse(baseUrl() + getString(R.string.gallery_full_screen_path_prefix))
    intent.action = Intent.ACTION_VIEW
    // The extras carry the listing, the starting photo index, a fixed source label and a flag that
    // shows the gallery list.
    intent.putExtra("GALLERY_LISTING_KEY", listingInfo)
    intent.putExtra("REFERENCE_INDEX", currentPosition)
    intent.putExtra("screenSource", "propertyDetailScreen")
    intent.putExtra("SHOW_GALLERY_LIST", true)
    startActivity(intent)
}
