package com.project.vivareal.core.controllers

/**
 * The signed-in user. id is the backend's user id.
 */
data class User(
    val id: String,
    val name: String?,
    val email: String?,
    val phoneNumber: String?,
)
