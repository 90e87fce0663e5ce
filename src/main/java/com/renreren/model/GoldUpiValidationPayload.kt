/*
 * Immutable payload pairing mid and userId with a nullable upiAddress.
 */
package com.renreren.model

data class GoldUpiValidationPayload(
    val mid: Int,
    val userId: Int,
    val upiAddress: String?
)
