/*
 * Backs the card label contract with Android string resources read through the held Context. Every
 * call resolves its string again, so results follow the context's current configuration. The
 * format methods pass their argument as the single format argument of their template, while the
 * getters return fixed labels.
 */
package com.brimeria.zap.views.listingcard.resources

import android.content.Context

import com.brimeria.zap.views.R

class CardListingResourceProviderImpl(private val context: Context) : CardListingResourceProvider {
    /**
     * The caller's text is substituted into the resource template unchanged; no number formatting
     * happens here.
     */
    override fun formatIptu(text: String): String = context.getString(R.string.android_views_iptu, text)
    override fun formatCondominium(text: String): String = context.getString(R.string.android_views_condominium, text)
    override fun formatSquareMeters(prefix: String): String = context.getString(R.string.android_views_squared_meters, prefix)
    override fun getAddressNotProvided(): String = context.getString(R.string.android_views_address_not_provided)
    override fun getNotProvided(): String = context.getString(R.string.android_views_not_provided)
    override fun getPriceOnRequest(): String = context.getString(R.string.android_views_price_on_request)
    override fun getWeeklyPriceLabel(): String = context.getString(R.string.android_views_price_weekly)
    override fun getDailyPriceLabel(): String = context.getString(R.string.android_views_price_dailly)
    override fun getMonthlyPriceLabel(): String = context.getString(R.string.android_views_price_monthly)
}
