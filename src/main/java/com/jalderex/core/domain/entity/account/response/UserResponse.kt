/*
 * Profile types whose fields, including each nested email, may all be null.
 */
package com.jalderex.core.domain.entity.account.response

/**
 * The signed-in user's profile.
 */
data class UserResponse(
    val uuid: String?,
    val name: String?,
    val emails: List<UserEmailResponse>?,
    val phoneNumber: String?,
)

/**
 * Wraps one email address.
 */
data class UserEmailResponse(
    val email: String?,
)
