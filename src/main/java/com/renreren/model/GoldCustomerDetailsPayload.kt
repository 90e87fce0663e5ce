/*
 * Groups mid, userId and extCustomerId, all non-null, into one value.
 */
package com.renreren.model

data class GoldCustomerDetailsPayload(
    val mid: Int,
    val userId: Int,
    val extCustomerId: String
)
