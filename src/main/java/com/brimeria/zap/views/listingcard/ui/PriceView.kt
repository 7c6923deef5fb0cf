package com.brimeria.zap.views.listingcard.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.brimeria.zap.views.common.ui.theme.AppTypography
import com.brimeria.zap.views.common.ui.theme.SpaceSize
import com.brimeria.zap.views.common.ui.theme.typographyExtended
import com.brimeria.zap.views.listingcard.entity.AndroidViewsBusinessType
import com.brimeria.zap.views.listingcard.entity.AndroidViewsListing
import com.brimeria.zap.views.listingcard.entity.AndroidViewsRentPeriod
import com.brimeria.zap.views.listingcard.ext.formatPrice
import com.brimeria.zap.views.listingcard.resources.CardListingResourceProvider

/**
 * The listing stamp that marks a price below the market.
 */
const val BELOW_MARKET_PRICE_STAMP = "PRICE_BELOW_MARKET"

/**
 * The price (or "on request" when it is missing or not a number), the rental period label for a
 * priced rental, and a line with the condo fee and IPTU that the listing has. With the tier layout
 * enabled, a listing stamped BELOW_MARKET_PRICE_STAMP also gets the below-market text above the
 * price.
 */
@Composable
fun PriceView(
    modifier: Modifier = Modifier,
    listing: AndroidViewsListing,
    resourceProvider: CardListingResourceProvider,
    isRpCardTierLayoutEnabled: Boolean,
    @StringRes belowMarketPriceTextResId: Int
) {
    val pricingInfo = listing.pricingInfo
    val priceValue = pricingInfo?.price?.toDoubleOrNull()
    val price = priceValue?.formatPrice() ?: resourceProvider.getPriceOnRequest()
    // Only a rental with a price has a period; a sale's rental info is ignored.
    val periodLabel = pricingInfo
        ?.takeIf { priceValue != null && it.businessType == AndroidViewsBusinessType.RENTAL }
        ?.rentalInfo
        ?.period
        ?.let { period ->
            when (period) {
                AndroidViewsRentPeriod.MONTHLY -> resourceProvider.getMonthlyPriceLabel()
                AndroidViewsRentPeriod.WEEKLY -> resourceProvider.getWeeklyPriceLabel()
                AndroidViewsRentPeriod.DAILY -> resourceProvider.getDailyPriceLabel()
                AndroidViewsRentPeriod.YEARLY -> null
            }
        }
    val fees = listOfNotNull(
        pricingInfo?.monthlyCondoFee?.toDoubleOrNull()?.formatPrice()
            ?.let { condoFee -> resourceProvider.formatCondominium(condoFee) },
        pricingInfo?.yearlyIptu?.toDoubleOrNull()?.formatPrice()
            ?.let { iptu -> resourceProvider.formatIptu(iptu) }
    )

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(SpaceSize.small)) {
        if (isRpCardTierLayoutEnabled && listing.stamp == BELOW_MARKET_PRICE_STAMP) {
            Text(
                text = stringResource(belowMarketPriceTextResId),
                color = BelowMarketPriceColor,
                style = AppTypography.sealTitle
            )
        }
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = price,
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold
            )
            periodLabel?.let { label ->
                Text(text = label, style = typographyExtended.body)
            }
        }
        if (fees.isNotEmpty()) {
            Text(
                text = fees.joinToString(separator = " · "),
                style = typographyExtended.caption
            )
        }
    }
}

private val BelowMarketPriceColor = Color(0xFF209760)
