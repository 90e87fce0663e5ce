/*
 * Groups five integer identifiers into one value object.
 */
package com.renreren.model.cms

data class MerchantDetailsPayload(
    val mid: Int,
    val userId: Int,
    val cmsUserId: Int,
    val merchantOnBoardingId: Int,
    val clientId: Int,
)
