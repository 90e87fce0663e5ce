/*
 * Holds userId, mid and mobile, with no explicit JSON field names.
 */
package com.renreren.model

data class CheckCustomerPayload(
    val userId: Int,
    val mid: Int,
    val mobile: String
)
