/*
 * Contract for the localized labels a listing card needs, so card logic builds text without
 * touching Android resources; format methods wrap a value in a template.
 */
package com.brimeria.zap.views.listingcard.resources

interface CardListingResourceProvider {
    fun formatIptu(text: String): String
    fun formatCondominium(text: String): String
    fun formatSquareMeters(prefix: String): String
    fun getAddressNotProvided(): String
    fun getNotProvided(): String
    fun getPriceOnRequest(): String
    fun getWeeklyPriceLabel(): String
    fun getDailyPriceLabel(): String
    fun getMonthlyPriceLabel(): String
}
