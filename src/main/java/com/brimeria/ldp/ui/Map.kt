package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.ui.navigation.LDPNavigationProvider
import com.brimeria.ldp.ui.provider.LDPComposableResourceProvider
import com.brimeria.ldp.ui.theme.SpaceSize
import com.project.vivareal.ldp.ui.MapComponent

/**
 * The listing's map, drawn by MapComponent in the app's theme. A tap on the map opens the
 * gallery on the map tab (openListingDetails); a tap on the placeholder of a listing without
 * coordinates asks for the address (openListingGallery, the lead flow).
 */
@Composable
fun Map(
    listing: LDPListing,
    navigationProvider: LDPNavigationProvider,
    composableResourceProvider: LDPComposableResourceProvider,
) {
    val context = LocalContext.current

    composableResourceProvider.Render {
        Box(modifier = Modifier.padding(top = SpaceSize.sectionSpacing)) {
            MapComponent(
                listing = listing,
                onRequestAddressViewClick = { navigationProvider.openListingGallery(context, listing) },
                onMapClick = { navigationProvider.openListingDetails(context, listing) },
            )
        }
    }
}
