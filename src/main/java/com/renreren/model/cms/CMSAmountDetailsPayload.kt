/*
 * Groups user, client and mobile identifiers with an apiParams map of arbitrary values.
 */
package com.renreren.model.cms

data class CMSAmountDetailsPayload(
    val mid: Int,
    val userId: Int,
    val cmsUserId: Int,
    val mobileNumber: String,
    val clientId: Int,
    val apiParams: Map<String, Any>
)
