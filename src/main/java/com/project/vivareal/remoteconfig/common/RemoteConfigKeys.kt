package com.project.vivareal.remoteconfig.common

/**
 * The remote config keys the app reads, as the backend names them.
 */
object RemoteConfigKeys {
    /** Flag: the tier layout (background, header, price) of PREMIERE_1 listing cards. */
    const val RP_CARD_TIER_LAYOUT_ENABLED = "rp_card_tier_layout_enabled"

    /** Flag: the street view tab of the listing gallery. */
    const val LDP_GALLERY_STREET_VIEW_ENABLED = "ldp_gallery_street_view_enabled"

    /** Flag: the mortgage banner on the listing detail page. */
    const val MORTGAGE_BANNER_ENABLED = "mortgage_banner_enabled"

    /** A JSON list of mortgage rules. */
    const val MORTGAGE_RULES = "mortgage_rules"
}
