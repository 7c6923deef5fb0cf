package com.jalderex.core.domain.entity.recommendations

/**
 * What to ask the recommendations service for: [quantity] listings in each of [slots]
 * recommenders, for the visitor [identifier], on the [source] page, like the listing [listingId].
 * Options never set are null.
 */
data class RecommendationOptions(
    val identifier: String?,
    val slots: Int?,
    val quantity: Int?,
    val source: String?,
    val listingId: String?,
) {
    class Builder {
        private var identifier: String? = null
        private var slots: Int? = null
        private var quantity: Int? = null
        private var source: String? = null
        private var listingId: String? = null

        fun withIdentifier(identifier: String?) = apply { this.identifier = identifier }
        fun withSlots(slots: Int) = apply { this.slots = slots }
        fun withQuantity(quantity: Int) = apply { this.quantity = quantity }
        fun withSource(source: String) = apply { this.source = source }
        fun withListing(listingId: String) = apply { this.listingId = listingId }

        fun build() = RecommendationOptions(identifier, slots, quantity, source, listingId)
    }
}
