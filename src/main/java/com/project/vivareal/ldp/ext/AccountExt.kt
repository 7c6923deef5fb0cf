/*
 * Maps a domain account to the listing-card view account. The logo URL gets its size placeholders
 * set to 200 by 200, or becomes empty when there is no logo.
 */
package com.project.vivareal.ldp.ext

import com.jalderex.core.domain.entity.listing.Account
import com.brimeria.zap.views.listingcard.entity.AndroidViewsAccount

fun Account.toAndroidViewsAccount(): AndroidViewsAccount =
    AndroidViewsAccount(
        id = id,
        name = name,
        logoUrl = logoUrl?.resizeImageUrl(width = 200, height = 200).orEmpty(),
        licenseNumber = licenseNumber,
        createdDate = createdDate,
        twoCrmId = null
    )
