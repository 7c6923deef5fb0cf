/*
 * Renders a white card for a listing with a location label, an address line and a text button. The
 * composable works out a pin flag from the address point's latitude and longitude. That flag,
 * together with the address number, picks the string resources for the label and the button text,
 * and decides which navigation call the button makes. The address line uses the data's addressText
 * when it has one, and otherwise builds a sentence from the listing's unit types and formatted
 * address through the repository. All drawing runs inside the resource provider's Render block.
 */
package com.brimeria.ldp.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.entity.unittypeandaddressinfodata.UnitTypeAndAddressInfoData
import com.brimeria.ldp.ext.andHasText
import com.brimeria.ldp.ext.formatAddress
import com.brimeria.ldp.ext.getLatOrFallback
import com.brimeria.ldp.ext.getLonOrFallback
import com.brimeria.ldp.repository.LDPRepository
import com.brimeria.ldp.ui.navigation.LDPNavigationProvider
import com.brimeria.ldp.ui.provider.LDPComposableResourceProvider
import com.brimeria.ldp.ui.theme.SpaceSize
import com.brimeria.lib.R

@Composable
fun UnitTypeAndAddressInfo(
    modifier: Modifier = Modifier,
    composableResourceProvider: LDPComposableResourceProvider,
    unitTypeAndAddressInfoData: UnitTypeAndAddressInfoData,
    navigationProvider: LDPNavigationProvider,
    repository: LDPRepository,
    textFontSize: TextUnit,
    detailFontSize: TextUnit,
    textColor: Color
) {
    // Read once during composition, because the onClick lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    val listingAddress = unitTypeAndAddressInfoData.listing.address

    // The pin check uses the results of getLatOrFallback and getLonOrFallback, not the raw point
    // values.
    val lat = listingAddress?.point.getLatOrFallback(
        listingAddress?.point?.lat
    )
    val lon = listingAddress?.point.getLonOrFallback(
        listingAddress?.point?.lon
    )
    // A coordinate of 0.0 means the listing has no pin location
    val hasPinLocation = lat != 0.0 && lon != 0.0

    composableResourceProvider.Render {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(SpaceSize.cornerRadius),
            backgroundColor = Color.White
        ) {
            Column(
                modifier = Modifier
                    .padding(SpaceSize.spacing)
            ) {
                // A null address number becomes "", so the label and button helpers always get a
                // non-null String.
                Text(
                    text = stringResource(getLocationLabel(hasPinLocation, listingAddress?.number.orEmpty())),
                    style = MaterialTheme.typography.subtitle1.copy(color = textColor, fontSize = textFontSize),
                )

                Text(
                    text = getFormattedAddressOrBuild(unitTypeAndAddressInfoData, repository),
                    modifier = Modifier.padding(top = SpaceSize.spacing),
                    style = MaterialTheme.typography.body2.copy(fontSize = detailFontSize),
                )

                // Each click builds the action from getActionButton and invokes it at once. The
                // choice depends only on hasPinLocation, not on the number that the button text
                // also checks.
                TextButton(
                    onClick = {
                        getActionButton(
                            unitTypeAndAddressInfoData,
                            hasPinLocation,
                            navigationProvider,
                            context
                        ).invoke()
                    },
                    contentPadding = PaddingValues(0.dp),
                    modifier = Modifier
                        .padding(top = SpaceSize.spacing)
                        .height(SpaceSize.buttonHeight)
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(0.dp),
                        text = stringResource(
                            getAddressButtonText(
                                hasPinLocation = hasPinLocation,
                                number = listingAddress?.number.orEmpty()
                            )
                        ),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.button
                    )
                }
            }
        }
    }
}

/**
 * Example: unit type "Apartment" and subtype "Studio" give "Apartment studio", which is then
 * placed with the formatted address into R.string.ldp_in.
 */
private fun buildFormattedAddress(
    context: Context,
    listing: LDPListing,
    repository: LDPRepository
): String {
    val formattedAddress = listing.address.formatAddress()
    val formattedUnitType = repository.formatUnitTypes(listing.unitTypes)
    // Only the subtype is lowercased, so it reads as a qualifier after the unit type.
    val formattedUnitSubType = repository.formatUnitSubTypes(listing.unitSubTypes)?.lowercase()
    // A null or empty subtype leaves the unit type text on its own, with no trailing space.
    val unitTypeText = if (!formattedUnitSubType.isNullOrEmpty()) {
        "$formattedUnitType $formattedUnitSubType"
    } else {
        formattedUnitType
    }
    return context.getString(R.string.ldp_in, unitTypeText, formattedAddress)
}

private fun getActionButton(
    unitTypeAndAddressInfoData: UnitTypeAndAddressInfoData,
    hasLatLong: Boolean,
    navigationProvider: LDPNavigationProvider,
    context: Context
): () -> Unit {
    // Returns a lambda rather than calling navigation, so nothing opens until the button is
    // clicked. True opens listing details and false opens the gallery.
    return if(hasLatLong){
        {
            navigationProvider.openListingDetails(context, unitTypeAndAddressInfoData.listing)
        }
    } else {
        {
            navigationProvider.openListingGallery(context, unitTypeAndAddressInfoData.listing)
        }
    }
}

@Composable
private fun getAddressButtonText(
    hasPinLocation: Boolean,
    number: String
): Int {
    // There are three outcomes. When the andHasText check on the pin flag and number passes, the
    // button reads explore. Otherwise a blank number such as "  " picks
    // ldp_request_exactly_address, and a number such as "12" picks ldp_request_address.
    return if (hasPinLocation.andHasText(number)) R.string.ldp_explore
    else if (number.isNullOrBlank()) R.string.ldp_request_exactly_address
    else R.string.ldp_request_address
}

@Composable
private fun getFormattedAddressOrBuild(
    unitTypeAndAddressInfoData: UnitTypeAndAddressInfoData,
    repository: LDPRepository
): String {
    // takeIf treats null and "" the same and falls back to building the text, while a
    // whitespace-only addressText is kept. The fallback reads LocalContext.current, which is why
    // this helper is composable.
    return unitTypeAndAddressInfoData.addressText.takeIf { !it.isNullOrEmpty() } ?:
    buildFormattedAddress(LocalContext.current, unitTypeAndAddressInfoData.listing, repository)
}

private fun getLocationLabel(hasLatLong: Boolean, number: String): Int {
    // Uses the same andHasText check as the button text, so the exact location label appears
    // together with the explore button. Every other case is labelled approximate.
    return if (hasLatLong.andHasText(number)) R.string.ldp_location
    else R.string.ldp_location_approximate
}
