/*
 * Groups mid, userId and an optional addressId; only addressId accepts null.
 */
package com.renreren.model

data class AddressPayload(
    val mid: Int,
    val userId: Int,
    val addressId: String?
)
