package com.project.vivareal.ldp.factory

import com.jalderex.core.Portal
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.project.vivareal.core.ext.getStreetAndNeighborhood

object ScheduleInfoFactory {

    /**
     * A null user gives empty strings for consumer id, name, email and phone instead of failing.
     * Only the first email is used. A missing address, or one with no street and neighborhood,
     * becomes an empty string.
     */
    fun createScheduleInfo(user: UserResponse?, listing: Listing): ScheduleInfo {
        return ScheduleInfo(
            consumerId = user?.uuid.orEmpty(),
            advertiserId = listing.advertiserId,
            name = user?.name.orEmpty(),
            emailAddress = user?.emails?.firstOrNull()?.email.orEmpty(),
            phoneNumber = user?.phoneNumber.orEmpty(),
            listingId = listing.id,
            currentOrigin = Portal.ZAP.source.uppercase(),
            listingOrigin = Portal.VIVA_REAL.source.uppercase(),
            operation = "RENTAL",
            address = listing.address?.let { address -> address.getStreetAndNeighborhood().orEmpty() }.orEmpty(),
            "",
            "",
            false,
        )
    }
}
