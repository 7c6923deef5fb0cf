/*
 * Renders the listing's price section and its row of area and room counts. ListingDetailInfo
 * builds a PricingInfoData and the detail items, then draws them inside the resource provider's
 * Render wrapper as a column with dividers. PricingInfo picks one pricing entry through
 * selectedPricingInfo. From that entry it derives the sale or rent heading, the formatted price
 * with its rental period, the condo fee and IPTU, the stamp and, for developments, the
 * construction status. toDetailInfoData turns each non-empty list of numbers into a labelled item,
 * and DetailInfoRow lays the items out with dividers between them.
 */
package com.project.vivareal.ldp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimeria.ldp.entity.enum_.LDPBusinessType
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.entity.listing.LDPPricingInfo
import com.brimeria.ldp.entity.listing.ListingDetailInfoData
import com.brimeria.ldp.entity.priceinfo.PricingInfoData
import com.brimeria.ldp.entity.priceinfo.Stamp
import com.brimeria.ldp.ext.formatPrice
import com.brimeria.ldp.ext.isRental
import com.brimeria.ldp.repository.LDPRepository
import com.brimeria.ldp.ui.ColumnWithDivider
import com.brimeria.ldp.ui.DetailTextInfo
import com.brimeria.ldp.ui.VerticalDivider
import com.brimeria.ldp.ui.provider.LDPComposableResourceProvider
import com.brimeria.ldp.ui.provider.LDPResourceProvider
import com.brimeria.ldp.ui.theme.SpaceSize
import com.brimeria.ldp.ui.theme.textPrimary
import com.brimeria.ldp.ui.theme.textSecondary
import com.brimeria.lib.R
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.brimeria.zap.views.listingcard.ui.BELOW_MARKET_PRICE_STAMP
import com.project.vivareal.ldp.ext.createStamp
import com.project.vivareal.ldp.ext.joinValues
import com.daltanex.project.ldp.R as AppR

/**
 * The price block (business type, price with its rental period, condo fee and IPTU, price stamp)
 * and, when shouldShowDetailInfo is set, the detail row (area, bedrooms, bathrooms, parking
 * spaces). The price is that of businessType, or the listing's first price when it has none of
 * that type. The repository is part of the section's call shape; this section reads nothing
 * from it.
 */
@Composable
internal fun ListingDetailInfo(
    listing: LDPListing,
    composableResourceProvider: LDPComposableResourceProvider,
    repository: LDPRepository,
    businessType: LDPBusinessType,
    resourceProvider: LDPResourceProvider,
    shouldShowDetailInfo: Boolean,
) {
    // Publication type and construction status are each reduced to their first value paired with
    // the singular label. Of listing.stamps, only the below-market stamp is kept; it goes to
    // createStamp with the localised text.
    val pricingInfoData = PricingInfoData(
        pricingInfos = listing.pricingInfos,
        listingType = listing.listingType,
        publicationType = listing.publicationType.first to listing.publicationType.second.singular,
        constructionStatus = listing.constructionStatus.first to listing.constructionStatus.second.singular,
        selectedBusinessType = businessType,
        stamp = listing.stamps.filter { it == BELOW_MARKET_PRICE_STAMP }.createStamp(stringResource(AppR.string.price_below_market)),
    )
    // Built before Render, so the emptiness check and the row read the same list.
    val details = listing.toDetailInfoData(resourceProvider)

    composableResourceProvider.Render {
        ColumnWithDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SpaceSize.contentSpacing,
                    top = SpaceSize.contentSpacing,
                    end = SpaceSize.contentSpacing,
                ),
        ) {
            PricingInfo(
                data = pricingInfoData,
                showPrice = listing.showPrice,
                resourceProvider = resourceProvider,
            )
            // The row is skipped when the caller hides it and also when the listing has no
            // numbers, so no empty FlowRow adds its top padding.
            if (shouldShowDetailInfo && details.isNotEmpty()) {
                DetailInfoRow(details = details)
            }
        }
    }
}

/**
 * The price of the selected business type: SALE for SALE and DEVELOPMENT, RENTAL for RENTAL.
 */
private fun PricingInfoData.selectedPricingInfo(): LDPPricingInfo? {
    // Any business type that isRental rejects is looked up as SALE.
    val businessType = if (selectedBusinessType.isRental()) "RENTAL" else "SALE"
    // Falls back to the first entry of any type, and to null when pricingInfos is empty. For
    // example, a rent-only listing viewed as SALE shows its RENTAL entry.
    return pricingInfos.firstOrNull { it.businessType == businessType } ?: pricingInfos.firstOrNull()
}

@Composable
private fun PricingInfo(
    data: PricingInfoData,
    showPrice: Boolean,
    resourceProvider: LDPResourceProvider,
) {
    val pricingInfo = data.selectedPricingInfo()
    // The heading follows the entry actually picked, not the requested type; selectedBusinessType
    // decides only when there is no entry at all. In the rent-only example, the heading reads "for
    // rent".
    val isRental = pricingInfo?.businessType?.let { it == "RENTAL" } ?: data.selectedBusinessType.isRental()

    Text(
        text = stringResource(if (isRental) R.string.ldp_for_rent else R.string.ldp_for_sale),
        color = textSecondary,
        style = MaterialTheme.typography.body2,
    )
    // A hidden or missing price reads "Sob consulta".
    val price = pricingInfo?.price?.takeIf { showPrice }.formatPrice()
    Text(
        text = if (price == null) {
            stringResource(R.string.ldp_on_request)
        } else {
            // pricingInfo is non-null here because price came from it. A rental whose period is
            // not one of the three known values gets no suffix.
            price + if (isRental) rentalPeriodText(pricingInfo?.rentalInfo?.period) else ""
        },
        color = textPrimary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.h5,
    )

    // listOfNotNull drops any fee for which formatPrice returns null, so each fee appears only
    // when it has formatted text.
    val fees = listOfNotNull(
        pricingInfo?.monthlyCondoFee.formatPrice()?.let { resourceProvider.getCondoFeeLabel() to it },
        pricingInfo?.yearlyIptu.formatPrice()?.let { resourceProvider.getIptuLabel() to it },
    )
    if (fees.isNotEmpty()) {
        Row(
            modifier = Modifier.padding(top = SpaceSize.extraSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A divider goes before every fee except the first, giving "condo | IPTU" when both
            // are present.
            fees.forEachIndexed { index, (label, value) ->
                if (index > 0) VerticalDivider()
                Text(
                    text = stringResource(R.string.ldp_cond_iptu_value, label, value),
                    color = textSecondary,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }

    // Without a stamp, no stamp row is drawn.
    data.stamp?.let { PriceStamp(stamp = it) }

    // A development also says how far its construction is, e.g. "Em obras".
    if (data.listingType == "DEVELOPMENT" && data.constructionStatus.second.isNotEmpty()) {
        Text(
            text = data.constructionStatus.second,
            modifier = Modifier.padding(top = SpaceSize.extraSmall),
            color = textSecondary,
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * "/mês", "/semana" or "/dia" for a MONTHLY, WEEKLY or DAILY rental; nothing for any other period.
 */
@Composable
private fun rentalPeriodText(period: String?): String = when (period) {
    "MONTHLY" -> stringResource(R.string.ldp_per_month)
    "WEEKLY" -> stringResource(R.string.ldp_per_week)
    "DAILY" -> stringResource(R.string.ldp_per_day)
    else -> ""
}

@Composable
private fun PriceStamp(stamp: Stamp) {
    // Shows the stamp's drawable at 16dp, followed by its text in the stamp's own colour.
    Row(
        modifier = Modifier.padding(top = SpaceSize.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(stamp.backgroundResId),
            contentDescription = stringResource(R.string.ldp_datazap_stamp_description),
            modifier = Modifier.size(16.dp),
        )
        Text(
            text = stamp.text,
            modifier = Modifier.padding(start = SpaceSize.extraSmall),
            color = stamp.textColor,
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * One item per number the listing has: area (usable, else total), bedrooms, bathrooms and
 * parking spaces. A range of values reads "2 - 3"; the label agrees with the last value.
 */
private fun LDPListing.toDetailInfoData(resourceProvider: LDPResourceProvider): List<ListingDetailInfoData> {
    // Passed to joinValues to build the text for a field that holds more than one value.
    val range = { first: String, last: String -> "$first - $last" }
    // Usable areas take precedence; total areas are used only when there are no usable ones.
    val areas = usableAreas.ifEmpty { totalAreas }
    return listOfNotNull(
        areas.takeIf { it.isNotEmpty() }?.let {
            // The area item's title is the unit itself rather than a count-dependent label.
            ListingDetailInfoData(title = resourceProvider.getAreaUnit(), value = it.joinValues(range))
        },
        bedrooms.takeIf { it.isNotEmpty() }?.let {
            // Passing last() means a range such as 1 - 2 takes the label form for 2.
            ListingDetailInfoData(title = resourceProvider.getBedroomsLabel(it.last()), value = it.joinValues(range))
        },
        bathrooms.takeIf { it.isNotEmpty() }?.let {
            ListingDetailInfoData(title = resourceProvider.getBathroomsLabel(it.last()), value = it.joinValues(range))
        },
        parkingSpaces.takeIf { it.isNotEmpty() }?.let {
            ListingDetailInfoData(title = resourceProvider.getParkingSpacesLabel(it.last()), value = it.joinValues(range))
        },
    )
}

@Composable
private fun DetailInfoRow(details: List<ListingDetailInfoData>) {
    // FlowRow moves items to a new line when they do not fit the width.
    FlowRow(
        modifier = Modifier.padding(top = SpaceSize.small),
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
    ) {
        // As with the fees, a divider precedes every item except the first.
        details.forEachIndexed { index, detail ->
            if (index > 0) VerticalDivider()
            DetailTextInfo(
                title = detail.title,
                value = detail.value,
                titleColor = textPrimary,
            )
        }
    }
}
