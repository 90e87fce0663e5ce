/*
 * Address request body: three required integer IDs plus nullable contact and location text fields.
 */
package com.renreren.model

data class AddAddressPayload(
    val mid: Int,
    val userId: Int,
    val id: Int,
    val name: String?,
    val email: String?,
    val phone: String?,
    val address: String?,
    val pin: String?,
    val stateId: String?,
    val city: String?,
    val status: String?
)
