/*
 * Builds a listing card for Compose by filling the slots of ListingCard with seals, description
 * header, account logo, address, favorite star, living spaces and price, all drawn from one
 * AndroidViewsListing. Its dependencies come from the Koin root scope, and one cached remote
 * config flag controls the background color, the description header's premiere mode and the price
 * view. The favorite star keeps its own local state, which changes only through the callback the
 * caller gets in onFavoriteClicked. getCardBackgroundColor turns the publication type and that
 * flag into the card color.
 */
package com.project.vivareal.ldp.factory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brimeria.zap.views.imagegallery.GalleryType
import com.brimeria.zap.views.imagegallery.entity.GalleryAspectRatio
import com.brimeria.zap.views.listingcard.entity.AndroidViewsListing
import com.brimeria.zap.views.listingcard.resources.CardListingResourceProvider
import com.brimeria.zap.views.listingcard.ui.AccountImage
import com.brimeria.zap.views.listingcard.ui.AddressView
import com.brimeria.zap.views.listingcard.ui.FavoriteButton
import com.brimeria.zap.views.listingcard.ui.ListingCard
import com.brimeria.zap.views.listingcard.ui.LivingSpacesView
import com.brimeria.zap.views.listingcard.ui.PriceView
import com.brimeria.zap.views.listingcard.ui.ZapWaySeal
import com.project.vivareal.commons.ui.SpaceSize
import com.project.vivareal.commons.ui.theme.Colors
import com.project.vivareal.commons.ui.theme.Peach
import com.project.vivareal.core.model.PublicationType
import com.project.vivareal.ldp.ui.DescriptionHeader
import com.project.vivareal.ldp.ui.SuperPremiumSeal
import com.project.vivareal.remoteconfig.common.RemoteConfigKeys
import com.project.vivareal.remoteconfig.provider.RemoteConfigProvider
import com.daltanex.project.ldp.R
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * Holds no state of its own, so every card keeps its state in its own composition.
 */
object ListingCardFactory {

    /**
     * Calls onFavoriteClicked with the star's new value and a completion callback, and the caller
     * must invoke that callback with the final favorite value to update the star. The card's own
     * taps and gallery scrolls go straight to onCardClicked and onGalleryScrolled.
     */
    @Composable
    fun GetListingCard(
        modifier: Modifier = Modifier,
        listing: AndroidViewsListing,
        galleryType: GalleryType,
        galleryAspectRatio: GalleryAspectRatio,
        onCardClicked: () -> Unit,
        onGalleryScrolled: (Int) -> Unit,
        onFavoriteClicked: (Boolean, (Boolean) -> Unit) -> Unit,
        extraContent: (@Composable () -> Unit)? = null
    ) {
        val context = LocalContext.current
        // Resolves from Koin's global root scope, so Koin must be started before this composes, or
        // GlobalContext.get() throws.
        @OptIn(KoinInternalApi::class) val scope = GlobalContext.get().scopeRegistry.rootScope

        // remember keeps the resolved provider for as long as this call stays in composition, so
        // the lookup is not repeated on each recomposition.
        val resourceProvider = remember {
            scope.get<CardListingResourceProvider>()
        }

        val remoteConfigProvider = remember {
            scope.get<RemoteConfigProvider>()
        }
        // This is read again on every recomposition rather than remembered, so a newly cached
        // value takes effect on the next recomposition.
        val isRpCardTierLayoutEnabled =
            remoteConfigProvider.cachedValues().getBoolean(RemoteConfigKeys.RP_CARD_TIER_LAYOUT_ENABLED)

        ListingCard(
            modifier,
            listing.getCardBackgroundColor(
                isRPCardTierLayoutEnabled = isRpCardTierLayoutEnabled
            ),
            listing,
            galleryType,
            galleryAspectRatio,
            onCardClicked,
            onGalleryScrolled,
            listingContent = { bottomContentModifier ->

                Column(
                    modifier = bottomContentModifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only whether the seal result is null matters here, because it decides the
                    // spacing above the next seal.
                    val zapWaySeal = ZapWaySeal(
                        smaller = false,
                        listing = listing
                    )

                    // When a ZapWaySeal is present the super premium seal gets SpaceSize.small top
                    // padding to separate the two, and without one it gets 0.dp so it sits at the
                    // top of the column.
                    SuperPremiumSeal(
                        modifier = Modifier.padding(
                            top = if (zapWaySeal != null) {
                                SpaceSize.small
                            } else {
                                0.dp
                            }
                        ),
                        publicationType = listing.publicationType
                    )
                }
            },
            descriptionHeader = DescriptionHeader(
                listing = listing,
                isPremiere = isRpCardTierLayoutEnabled,
                premiere1Text = stringResource(id = R.string.listing_card_diamond_text),
                premiere2Text = stringResource(id = R.string.listing_card_platinum_text)
            ),
            accountImage = listing.publicationType.takeIf {
                // An account logo appears only for PREMIERE_1 listings, and any other publication
                // type leaves the accountImage slot null.
                it == PublicationType.PREMIERE_1.value
            }?.let {
                // An empty logo URL also becomes null, so a PREMIERE_1 listing without a logo gets
                // no image slot rather than an image with an empty URL.
                listing.account.logoUrl.ifEmpty { null }
            }?.let { url ->
                @Composable { accountImageModifier: Modifier ->
                    AccountImage(
                        modifier = accountImageModifier,
                        logoUrl = url
                    )
                }
            },
            addressView = {
                AddressView(
                    modifier = it,
                    listing = listing,
                    resourceProvider = resourceProvider
                )
            },
            favoriteButton = {
                MaterialTheme(colors = Colors.materialColors()) {
                    // remember with no keys takes listing.isFavorite only when this slot first
                    // composes, so a later change to the listing's flag does not reach the star
                    // while it stays composed.
                    val isFavoriteState = remember {
                        mutableStateOf(
                            listing.isFavorite
                        )
                    }
                    // Counts the completions: each one rebuilds the button from the result, so the
                    // star shows the result even when it equals the state before the tap (a
                    // failure). The button flips the star on tap; if the caller never calls back,
                    // the star keeps the tapped state.
                    val completions = remember { mutableStateOf(0) }
                    key(completions.value) { FavoriteButton(
                        isFavorite = isFavoriteState.value,
                        filledIconResId = R.drawable.ic_star,
                        iconResId = R.drawable.ic_star_yellow,
                        onClick = remember(onFavoriteClicked, isFavoriteState) {
                            { isFavorite: Boolean ->
                                onFavoriteClicked(isFavorite) { isFavoriteAfterClick ->
                                    isFavoriteState.value = isFavoriteAfterClick
                                    completions.value++
                                }
                            }
                        }
                    ) }
                }
            },
            livingSpacesView = {
                LivingSpacesView(
                    listing = listing,
                    resourceProvider = resourceProvider
                )
            },
            priceView = {
                PriceView(
                    listing = listing,
                    resourceProvider = resourceProvider,
                    isRpCardTierLayoutEnabled = remoteConfigProvider.cachedValues()
                        .getBoolean(RemoteConfigKeys.RP_CARD_TIER_LAYOUT_ENABLED),
                    belowMarketPriceTextResId = R.string.price_below_market
                )
            },
            extraContent = extraContent
        )
    }

    /**
     * Returns Peach only when both conditions hold. A PREMIERE_1 listing with the flag off gets
     * Color.White, and any other type gets Color.White whatever the flag is.
     */
    fun AndroidViewsListing.getCardBackgroundColor(
        isRPCardTierLayoutEnabled: Boolean
    ): Color {
        return when {
            // Compares the raw publicationType against the enum's value, the same comparison used
            // for the account image.
            publicationType == PublicationType.PREMIERE_1.value && isRPCardTierLayoutEnabled -> {
                Peach
            }
            else -> {
                // White is the default for every listing that does not match the branch above.
                Color.White
            }
        }
    }
}
