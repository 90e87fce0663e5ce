/*
 * Groups mid, userId and nullable extCustomerId and rateType into one value.
 */
package com.renreren.model

data class GoldBuyBullionPayload(
    val mid: Int,
    val userId: Int,
    val extCustomerId: String?,
    val rateType: String?
)
