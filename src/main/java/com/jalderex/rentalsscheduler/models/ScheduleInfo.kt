package com.jalderex.rentalsscheduler.models

/**
 * A visit request for a rental listing: who asks (consumer id, name, e-mail, phone number), which
 * listing and advertiser, the portals it comes from and goes to, the operation and the listing's
 * address. visitDate and visitTime are empty when the consumer leaves the time to be agreed with
 * the advertiser; isVisitConfirmed stays false until the advertiser confirms.
 */
data class ScheduleInfo(
    val consumerId: String,
    val advertiserId: String,
    val name: String,
    val emailAddress: String,
    val phoneNumber: String,
    val listingId: String,
    val currentOrigin: String,
    val listingOrigin: String,
    val operation: String,
    val address: String,
    val visitDate: String,
    val visitTime: String,
    val isVisitConfirmed: Boolean,
)
