/*
 * Declares the navigation actions the listing UI calls, each taking the Context to launch from;
 * VideoAndTour calls openVirtualTour and openVideos only with URLs it has already checked are
 * non-empty.
 */
package com.brimeria.ldp.ui.navigation

import android.content.Context

import androidx.activity.result.ActivityResultLauncher

import com.brimeria.ldp.entity.listing.LDPListing

interface LDPNavigationProvider {
    fun openListingDetails(context: Context, listing: LDPListing)

    fun openListingGallery(context: Context, listing: LDPListing)

    fun openVirtualTour(context: Context, url: String)

    fun openVideos(context: Context, url: String)

    fun openListing(context: Context, listing: LDPListing)

    fun registerResultLauncher(resultLauncher: ActivityResultLauncher<*>)

    fun openListingAtPosition(context: Context, listing: LDPListing, position: Int)
}
