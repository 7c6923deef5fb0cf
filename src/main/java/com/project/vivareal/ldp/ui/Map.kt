/*
 * Shows a fixed 200dp-tall, full-width location block for a listing. MapComponent checks whether
 * the listing has coordinates and routes either to a static Google map centred on them or to a
 * clickable placeholder image that asks for the address. Both branches receive the same size
 * modifier, so the block keeps one height either way. Each branch reports taps only through the
 * callbacks the caller supplies.
 */
package com.project.vivareal.ldp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.brimeria.ldp.entity.listing.LDPListing
import com.project.vivareal.commons.ui.theme.SecondaryTextColor
import com.project.vivareal.commons.ui.theme.Typography
import com.project.vivareal.ldp.ext.hasCoordinates
import com.project.vivareal.ldp.ext.latOrFallback
import com.project.vivareal.ldp.ext.lonOrFallback
import com.daltanex.project.ldp.R

/**
 * The branch depends only on hasCoordinates, so a LatLng is built only for listings that pass that
 * check.
 */
@Composable
fun MapComponent(
    listing: LDPListing,
    onRequestAddressViewClick: () -> Unit,
    onMapClick: () -> Unit
) {
    // Built once here and passed to whichever child is drawn, so switching between the map and the
    // placeholder does not change the space the block takes.
    val fixedSizeModifier = Modifier
        .height(200.dp)
        .fillMaxWidth()
    if (listing.hasCoordinates()) {
        val latLng = LatLng(
            listing.latOrFallback(),
            listing.lonOrFallback()
        )
        MapView(fixedSizeModifier, latLng, onMapClick)
    } else {
        RequestAddressView(fixedSizeModifier, onRequestAddressViewClick)
    }
}

/**
 * Renders a map at zoom 18 with one marker at latLng, and both a tap on the map surface and a tap
 * on the marker go to onMapClick.
 */
@Composable
private fun MapView(
    modifier: Modifier,
    latLng: LatLng,
    onMapClick: () -> Unit
) {
    val context = LocalContext.current
    // The initializer runs only when the state is first remembered, so a different latLng on a
    // later recomposition moves the marker but not the camera.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(latLng, 18f)
    }
    // The style is read from the raw map_style resource with the current context and applied over
    // the NORMAL map type.
    val mapProperties = MapProperties(
        mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style),
        mapType = MapType.NORMAL
    )

    // All map controls and gestures disabled
    val mapUiSettings = MapUiSettings(false, false, false, false, false, false, false, false, false, false)
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        properties = mapProperties,
        uiSettings = mapUiSettings,
        onMapClick = { onMapClick() }
    ) {
        // Returning true marks the marker click as consumed, so the map's default marker handling
        // does not run and only onMapClick reacts.
        Marker(
            state = MarkerState(position = latLng),
            onClick = {
                onMapClick()
                true
            }
        )
    }
}

/**
 * Fallback for listings without coordinates: the whole box is clickable, with a full-size image
 * behind two centred lines of text.
 */
@Composable
private fun RequestAddressView(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
    ) {
        // Crop fills the fixed 200dp box without empty bands and trims whatever part of the image
        // overflows it.
        Image(
            painter = painterResource(R.drawable.img_incomplete_address),
            contentDescription = stringResource(R.string.incomplete_address_description),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.request_address_info_title),
                style = Typography.body()
            )
            // The second line uses SecondaryTextColor to set it apart from the title, which sets
            // no colour of its own here.
            Text(
                text = stringResource(R.string.request_address_info),
                color = SecondaryTextColor,
                style = Typography.body()
            )
        }
    }
}
